package app.data.model;

/**
 * The VPN connection state as the app shows it.
 */
public enum ConnectionState {
    /**
     * A disconnect after an error is its own state, DISCONNECTED_ERROR, not DISCONNECTED.
     */
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTED_ERROR,
    UNKNOWN
}
