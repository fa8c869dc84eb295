package app.sdk.openvpn.config;

/**
 * The transport of an OpenVPN connection, by the name the "proto" directive takes.
 */
public enum OpenVpnTransport {
    TCP("tcp"),
    UDP("udp");

    private final String value;

    OpenVpnTransport(String value) {
        this.value = value;
    }

    /**
     * Returns tcp or udp, the form the proto directive expects.
     */
    public String getValue() {
        return value;
    }
}
