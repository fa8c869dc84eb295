package com.velvivia.consumervpn.presentation.features.home.servers;

import app.data.model.ServerLocation;

/**
 * The selection state of the server list (ServersListener.showServers and showSelection): the
 * location chosen to connect to, null for the fastest one.
 */
public final class ServerListState {

    /**
     * Null stands for the fastest location, so callers of getSelectedLocation must handle null.
     */
    private final ServerLocation selectedLocation;

    public ServerListState(ServerLocation selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public ServerLocation getSelectedLocation() {
        return selectedLocation;
    }
}
