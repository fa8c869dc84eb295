package com.velvivia.consumervpn.presentation.features.home.servers;

/**
 * The header of the server list (ServersView.showHeader).
 */
public final class ListMode {
}
