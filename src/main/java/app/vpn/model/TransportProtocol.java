/*
 * Lists the two transport protocols, each paired with an upper-case name string equal to its
 * constant name.
 */
package app.vpn.model;

public enum TransportProtocol {
    TCP("TCP"),
    UDP("UDP");

    private final String protocolName;

    private TransportProtocol(final String protocolName) {
        this.protocolName = protocolName;
    }

    public final String getProtocolName() {
        return this.protocolName;
    }
}
