package com.velvivia.consumervpn.presentation.features.home.servers;

/**
 * The header of the server list (ServersView.showHeader); the home issue gives it its values.
 */
public final class ListMode {
}
