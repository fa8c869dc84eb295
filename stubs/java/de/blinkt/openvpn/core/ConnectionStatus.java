/* Stand-in for the OpenVPN engine's ConnectionStatus (ics-openvpn fork): the level sent with each state. */
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    /**
     * The engine has more levels and splits connecting by whether the server replied; this stub
     * has only one.
     */
    LEVEL_CONNECTING,
    LEVEL_CONNECTED,
    LEVEL_VPNPAUSED,
    LEVEL_NONETWORK,
    LEVEL_AUTH_FAILED,
    LEVEL_NOTCONNECTED
}
