package com.velvivia.consumervpn.presentation.base.view;

import dagger.MembersInjector;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

/**
 * Sets the presenter field on a BaseFragment; it must run before B1.
 */
public final class BaseFragmentMembersInjector<P extends Presenter<?>> implements MembersInjector<BaseFragment<P>> {
    public static <P extends Presenter<?>> void injectPresenter(BaseFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
