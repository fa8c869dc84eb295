package app.vpn.model;

/**
 * The transport an OpenVPN connection runs over. Its string form is the name the server cache stores for a protocol's transport.
 */
public enum VpnProtocol {
    PROTOCOL_TCP("tcp"),
    PROTOCOL_UDP("udp");

    private final String value;

    VpnProtocol(String value) {
        this.value = value;
    }

    /**
     * Returns the lower-case transport name, such as "tcp", not the constant name; name() still
     * gives PROTOCOL_TCP.
     */
    @Override
    public String toString() {
        return value;
    }
}
