package vpn.sdk;

import app.vpn.model.ConnectionProtocol;

// Switch table for ConnectionProtocol, indexed by ordinal
public final class ProtocolSwitchMap {
    /**
     * Sized from values() at class load, so a protocol added later gets slot 0, which matches no
     * case.
     */
    public static final int[] CASE_BY_ORDINAL = new int[ConnectionProtocol.values().length];

    static {
        // Only OPENVPN is mapped; every other ordinal stays 0.
        CASE_BY_ORDINAL[ConnectionProtocol.OPENVPN.ordinal()] = 1;
    }
}
