/*
 * Fills the home fragment's injected members from two providers, each asked once per injectMembers
 * call. The presenter goes in through the base fragment's injector, and the navigator is written
 * into the fragment's public field.
 */
package com.velvivia.consumervpn.presentation.features.home.main;

import com.velvivia.consumervpn.presentation.base.mvp.BaseFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the presenter (through the base's injector) and the navigator.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    /**
     * The providers are asked at injection time, not at construction, so each injection gets what
     * they hand out then.
     */
    private final Provider<HomeFragmentPresenter> presenterProvider;
    private final Provider<FeatureNavigator> navigatorProvider;

    public HomeFragment_MembersInjector(Provider<HomeFragmentPresenter> presenterProvider,
            Provider<FeatureNavigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * Writes the field directly, which needs HomeFragment's navigator field to be reachable from
     * this package.
     */
    public static void injectNavigator(HomeFragment instance, FeatureNavigator navigator) {
        instance.navigator = navigator;
    }
}
