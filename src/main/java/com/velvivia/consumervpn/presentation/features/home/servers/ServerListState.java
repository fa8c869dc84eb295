package com.velvivia.consumervpn.presentation.features.home.servers;

import app.data.model.MediaItem;

/**
 * The selection state of the server list (ServersListener.showServers and showSelection): the
 * location chosen to connect to, null for the fastest one.
 */
public final class ServerListState {

    private final MediaItem selectedLocation;

    public ServerListState(MediaItem selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public MediaItem getSelectedLocation() {
        return selectedLocation;
    }
}
