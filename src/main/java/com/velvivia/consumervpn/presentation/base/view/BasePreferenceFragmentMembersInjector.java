package com.velvivia.consumervpn.presentation.base.view;

import dagger.MembersInjector;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

/**
 * Sets the presenter on a BasePreferenceFragment; it must run before B1, or that call throws.
 */
public final class BasePreferenceFragmentMembersInjector<P extends Presenter<?>>
        implements MembersInjector<BasePreferenceFragment<P>> {

    public static <P extends Presenter<?>> void injectPresenter(BasePreferenceFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
