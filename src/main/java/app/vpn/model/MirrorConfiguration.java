package app.vpn.model;

/**
 * The transport an OpenVPN connection runs over (the SDK implementation calls it VpnProtocol). Its
 * string form is the name the server cache stores for a protocol's transport.
 */
public enum MirrorConfiguration {
    PROTOCOL_TCP("tcp"),
    PROTOCOL_UDP("udp");

    private final String value;

    MirrorConfiguration(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
