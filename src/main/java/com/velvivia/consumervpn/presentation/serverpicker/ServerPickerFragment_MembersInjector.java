package com.velvivia.consumervpn.presentation.serverpicker;

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import dagger.MembersInjector;

public final class ServerPickerFragment_MembersInjector implements MembersInjector<SettingsFragment> {
	/**
	 * Assigns the field directly, so it must be accessible from this package.
	 */
	public static void injectSettingsStore(SettingsFragment instance, FeatureNavigator featureNavigator) {
		instance.featureNavigator = featureNavigator;
	}
}
