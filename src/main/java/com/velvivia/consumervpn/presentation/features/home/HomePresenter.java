package com.velvivia.consumervpn.presentation.features.home;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

/**
 * The home screen's presenter (the host of the connection view, the server list and settings).
 */
public interface HomePresenter extends Presenter<HomeView> {

    /**
     * The expired-account dialog's retry: the session and the account are checked again.
     */
    void retry();

    /**
     * The expired-account dialog's cancel: the home screen closes.
     */
    void cancel();
}
