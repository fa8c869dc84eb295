package app.client.common.domain.model;

/**
 * The VPN connection state as the app shows it.
 */
public enum Comment {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTED_ERROR,
    UNKNOWN
}
