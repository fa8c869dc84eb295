/*
 * Puts a presenter into a BasePreferenceFragment, not a plain fragment. injectMembers takes a
 * presenter from the provider and stores it through injectPresenter, which can also be called
 * directly with a presenter in hand.
 */
package com.velvivia.consumervpn.presentation.base.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.velvivia.consumervpn.presentation.base.view.BasePreferenceFragment;
import com.velvivia.consumervpn.presentation.mvp.Presenter;

public final class BasePresenterFragment_MembersInjector<P extends Presenter<?>>
        implements MembersInjector<BasePreferenceFragment<P>> {
    private final Provider<P> presenterProvider;

    public BasePresenterFragment_MembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BasePreferenceFragment<P> instance) {
        // The provider is asked again on each injection; whether the same presenter comes back
        // depends on its scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static <P extends Presenter<?>> void injectPresenter(BasePreferenceFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
