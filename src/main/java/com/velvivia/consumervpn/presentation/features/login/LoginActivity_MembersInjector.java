/*
 * Fills the login activity's injected members from two providers, each asked once per
 * injectMembers call. The presenter goes in through the base activity's injector, and the
 * navigator is written into the activity's public field.
 */
package com.velvivia.consumervpn.presentation.features.login;

import com.velvivia.consumervpn.presentation.base.mvp.BaseActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the presenter (through the base's injector) and the navigator.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    /**
     * The providers are asked at injection time, not at construction, so each injection gets what
     * they hand out then.
     */
    private final Provider<LoginPresenter> presenterProvider;
    private final Provider<FeatureNavigator> navigatorProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider,
            Provider<FeatureNavigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * Writes the field directly, which needs LoginActivity's navigator field to be reachable from
     * this package.
     */
    public static void injectNavigator(LoginActivity instance, FeatureNavigator navigator) {
        instance.navigator = navigator;
    }
}
