package com.velvivia.consumervpn.presentation.features.home.servers;

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import dagger.MembersInjector;

/**
 * Hands the navigator straight to a field, so that field must not be private.
 */
public final class ServersFragmentMembersInjector implements MembersInjector<ServersFragment> {
    /**
     * Assigns as given with no null check; a null navigator is stored as null.
     */
    public static void injectDependency(ServersFragment instance, FeatureNavigator navigator) {
        instance.navigator = navigator;
    }
}
