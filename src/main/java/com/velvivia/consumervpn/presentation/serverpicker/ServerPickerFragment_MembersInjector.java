/*
 * Dagger members injector that gives a SettingsFragment a SettingsPresenter and a
 * FeatureNavigator. Each call to injectMembers asks both providers for a new value.
 */
package com.velvivia.consumervpn.presentation.serverpicker;

import com.velvivia.consumervpn.presentation.base.mvp.BasePresenterFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.settings.list.SettingsPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ServerPickerFragment_MembersInjector implements MembersInjector<SettingsFragment> {
	private final Provider<SettingsPresenter> presenterProvider;
	private final Provider<FeatureNavigator> featureNavigatorProvider;

	public ServerPickerFragment_MembersInjector(Provider<SettingsPresenter> presenterProvider,
			Provider<FeatureNavigator> featureNavigatorProvider) {
		this.presenterProvider = presenterProvider;
		this.featureNavigatorProvider = featureNavigatorProvider;
	}

	@Override
	public void injectMembers(SettingsFragment instance) {
		// The presenter goes first and is set through the base fragment's injector. The navigator
		// is then written straight into this fragment's field.
		BasePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
		injectFeatureNavigator(instance, featureNavigatorProvider.get());
	}

	public static void injectFeatureNavigator(SettingsFragment instance, FeatureNavigator featureNavigator) {
		// The direct field write only works because featureNavigator is visible within this
		// package.
		instance.featureNavigator = featureNavigator;
	}
}
