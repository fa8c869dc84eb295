package com.velvivia.consumervpn.presentation.features.home;

/**
 * The home screen, host of the connection view, the server list and settings.
 */
public interface HomeView {

    /**
     * The account's subscription has ended: retry or cancel.
     */
    void showExpiredAccountDialog();

    /**
     * Ends the home screen. This is the cancel of the expired-account dialog.
     */
    void close();
}
