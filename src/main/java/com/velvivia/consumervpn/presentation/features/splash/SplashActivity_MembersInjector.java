/*
 * Fills the splash activity's injected members from two providers, each asked once per
 * injectMembers call. The presenter goes in through the base activity's injector, and the
 * navigator is written into the activity's public field.
 */
package com.velvivia.consumervpn.presentation.features.splash;

import com.velvivia.consumervpn.presentation.base.mvp.BaseActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the presenter (through the base's injector) and the navigator.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    /**
     * The providers are asked at injection time, not at construction, so each injection gets what
     * they hand out then.
     */
    private final Provider<SplashPresenter> presenterProvider;
    private final Provider<FeatureNavigator> navigatorProvider;

    public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider,
            Provider<FeatureNavigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * Writes the field directly, which needs SplashActivity's navigator field to be reachable from
     * this package.
     */
    public static void injectNavigator(SplashActivity instance, FeatureNavigator navigator) {
        instance.navigator = navigator;
    }
}
