/*
 * Dagger members injector for HomeDetailFragment. On each injectMembers call it takes the
 * presenter, typed here as ServersView, and the navigator from their providers. It sets the
 * presenter through BaseFragment_MembersInjector and the public navigator field through
 * injectNavigator.
 */
package com.velvivia.consumervpn.presentation.features.home.detail;

import com.velvivia.consumervpn.presentation.base.mvp.BaseFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersView;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeDetailFragment_MembersInjector implements MembersInjector<HomeDetailFragment> {
    private final Provider<ServersView> presenterProvider;
    private final Provider<FeatureNavigator> navigatorProvider;

    public HomeDetailFragment_MembersInjector(Provider<ServersView> presenterProvider,
            Provider<FeatureNavigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(HomeDetailFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * Writes the field directly, which requires HomeDetailFragment.navigator to be public.
     */
    public static void injectNavigator(HomeDetailFragment instance, FeatureNavigator navigator) {
        instance.navigator = navigator;
    }
}
