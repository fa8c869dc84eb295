/*
 * Implements Dagger's MembersInjector for ConsumerApplication by writing its two public fields
 * from the providers. The static setters let a caller assign one field on its own.
 */
package com.velvivia.consumervpn.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import license.locator.InputLocator;

/**
 * Writes each field from its provider on every injectMembers call, locator first, then the VPN
 * state notifier.
 */
public final class ConsumerApplicationMembersInjector implements MembersInjector<ConsumerApplication> {
	private final Provider<InputLocator> licensesInputLocatorProvider;

	private final Provider<VpnStateNotifier> vpnStateNotifierProvider;

	/**
	 * Providers are stored rather than values, so each injectMembers call asks them again; whether
	 * that yields a new instance depends on the provider's scope.
	 */
	public ConsumerApplicationMembersInjector(Provider<InputLocator> licensesInputLocatorProvider,
			Provider<VpnStateNotifier> vpnStateNotifierProvider) {
		this.licensesInputLocatorProvider = licensesInputLocatorProvider;
		this.vpnStateNotifierProvider = vpnStateNotifierProvider;
	}

	@Override
	public void injectMembers(ConsumerApplication instance) {
		injectLicensesInputLocator(instance, licensesInputLocatorProvider.get());
		injectVpnStateNotifier(instance, vpnStateNotifierProvider.get());
	}

	/**
	 * A plain field write with no null check, so a null argument leaves the field null.
	 */
	public static void injectLicensesInputLocator(ConsumerApplication instance,
			InputLocator licensesInputLocator) {
		instance.licensesInputLocator = licensesInputLocator;
	}

	public static void injectVpnStateNotifier(ConsumerApplication instance,
			VpnStateNotifier vpnStateNotifier) {
		instance.vpnStateNotifier = vpnStateNotifier;
	}
}
