package com.velvivia.consumervpn.presentation.features.home.servers2;

/**
 * The selection state of the server list (ServersListener.showServers and showSelection); the
 * home issue gives it its fields.
 */
public final class ServerListState {
}
