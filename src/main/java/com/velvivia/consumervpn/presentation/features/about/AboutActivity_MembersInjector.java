/*
 * Dagger members injector for AboutActivity. On each injectMembers call it takes a presenter and a
 * navigator from their providers. It sets the presenter through BaseActivity_MembersInjector and
 * the public navigator field through injectNavigator.
 */
package com.velvivia.consumervpn.presentation.features.about;

import com.velvivia.consumervpn.presentation.base.mvp.BaseActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the presenter (through the base's injector) and the navigator.
 */
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
    private final Provider<AboutPresenter> presenterProvider;
    private final Provider<FeatureNavigator> navigatorProvider;

    public AboutActivity_MembersInjector(Provider<AboutPresenter> presenterProvider,
            Provider<FeatureNavigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * Writes the field directly, which is why AboutActivity.navigator must be public.
     */
    public static void injectNavigator(AboutActivity instance, FeatureNavigator navigator) {
        instance.navigator = navigator;
    }
}
