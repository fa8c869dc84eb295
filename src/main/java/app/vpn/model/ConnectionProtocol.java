package app.vpn.model;

/**
 * Lists the tunnel protocols, each paired with the name string that getProtocolName returns.
 */
public enum ConnectionProtocol {
    OPENVPN("openvpn"),
    IKEV2("ikev2"),
    WIREGUARD("wireGuard");

    private final String protocolName;

    private ConnectionProtocol(final String protocolName) {
        this.protocolName = protocolName;
    }

    /**
     * Returns the stored string, whose case differs from the constant name, for example
     * "wireGuard" for WIREGUARD.
     */
    public final String getProtocolName() {
        return this.protocolName;
    }
}
