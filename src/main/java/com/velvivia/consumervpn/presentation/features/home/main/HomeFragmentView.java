package com.velvivia.consumervpn.presentation.features.home.main;

import app.data.model.ConnectionState;
import app.data.model.ServerLocation;

/**
 * The connection view of the home screen.
 */
public interface HomeFragmentView {

    /**
     * Called on each state change, before the location for that state.
     */
    void showState(ConnectionState state);

    /**
     * Where the next connection goes: a city, a country, or null for the fastest location.
     */
    void showSelectedLocation(ServerLocation location);

    /**
     * The city and country of the server connected to.
     */
    void showConnectedLocation(ServerLocation location);

    /**
     * Asks for the VPN permission (VpnService.prepare) and connects once it is granted.
     */
    void requestVpnPermission();

    /**
     * The message is never null from the presenter, but it can be the text "null".
     */
    void showError(String message);
}
