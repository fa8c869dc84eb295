package com.velvivia.consumervpn.presentation.features.home.main;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

/**
 * The connection view's presenter: it connects, disconnects and shows the connection state.
 */
public interface HomeFragmentPresenter extends Presenter<HomeFragmentView> {

    /**
     * The connect button: disconnects a connection that is up or starting, else asks the view for
     * the VPN permission.
     */
    void toggleConnection();

    /**
     * Connects to the chosen location (the VPN permission is granted).
     */
    void connect();
}
