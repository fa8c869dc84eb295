package app.vpn.model;

/**
 * A port a VPN protocol can be reached on.
 */
public final class ProtocolPort {
    private final int port;

    /**
     * No range check; 0 and negative values are stored as given.
     */
    public ProtocolPort(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }
}
