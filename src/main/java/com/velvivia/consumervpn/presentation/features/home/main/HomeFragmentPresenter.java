package com.velvivia.consumervpn.presentation.features.home.main;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

/**
 * The connection view's presenter: it will connect, disconnect and show the connection state.
 */
public interface HomeFragmentPresenter extends Presenter<HomeFragmentView> {
}
