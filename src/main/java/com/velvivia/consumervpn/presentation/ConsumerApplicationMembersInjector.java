package com.velvivia.consumervpn.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import license.locator.InputLocator;

/**
 * Writes each field from its provider on every injectMembers call, locator first, then config.
 */
public final class ConsumerApplicationMembersInjector implements MembersInjector<ConsumerApplication> {
	private final Provider<InputLocator> licensesInputLocatorProvider;

	private final Provider<ConsumerAppDependencies> appConfigProvider;

	public ConsumerApplicationMembersInjector(Provider<InputLocator> licensesInputLocatorProvider,
			Provider<ConsumerAppDependencies> appConfigProvider) {
		this.licensesInputLocatorProvider = licensesInputLocatorProvider;
		this.appConfigProvider = appConfigProvider;
	}

	@Override
	public void injectMembers(ConsumerApplication instance) {
		injectLicensesInputLocator(instance, licensesInputLocatorProvider.get());
		injectAppConfig(instance, appConfigProvider.get());
	}

	/**
	 * Static so a caller can set one field without building the injector.
	 */
	public static void injectLicensesInputLocator(ConsumerApplication instance,
			InputLocator licensesInputLocator) {
		instance.licensesInputLocator = licensesInputLocator;
	}

	public static void injectAppConfig(ConsumerApplication instance,
			ConsumerAppDependencies appConfig) {
		instance.appConfig = appConfig;
	}
}
