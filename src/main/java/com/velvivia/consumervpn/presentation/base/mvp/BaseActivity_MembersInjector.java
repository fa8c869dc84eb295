/*
 * Puts a presenter into a BaseActivity. injectMembers takes a presenter from the provider and
 * stores it through injectPresenter, which can also be called directly with a presenter already in
 * hand.
 */
package com.velvivia.consumervpn.presentation.base.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.velvivia.consumervpn.presentation.base.view.BaseActivity;
import com.velvivia.consumervpn.presentation.mvp.Presenter;

public final class BaseActivity_MembersInjector<P extends Presenter<?>> implements MembersInjector<BaseActivity<P>> {
    private final Provider<P> presenterProvider;

    public BaseActivity_MembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BaseActivity<P> instance) {
        // The provider is asked again on each injection; whether the same presenter comes back
        // depends on its scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static <P extends Presenter<?>> void injectPresenter(BaseActivity<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
