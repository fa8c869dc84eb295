package app.vpn.model;

/**
 * A port a VPN protocol can be reached on (the SDK implementation calls it ProtocolPort).
 */
public final class ProtocolInfo {
    private final int port;

    public ProtocolInfo(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }
}
