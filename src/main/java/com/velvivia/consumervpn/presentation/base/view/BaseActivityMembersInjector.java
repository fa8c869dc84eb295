package com.velvivia.consumervpn.presentation.base.view;

import dagger.MembersInjector;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

/**
 * Field injection for the presenter; it must run before onResume, or resuming throws.
 */
public final class BaseActivityMembersInjector<P extends Presenter<?>> implements MembersInjector<BaseActivity<P>> {
    public static <P extends Presenter<?>> void injectPresenter(BaseActivity<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
