package vpn.sdk;

import app.vpn.model.ConnectionProtocol;

// Switch table for SdkVpnProtocol, indexed by ordinal
public final class ProtocolSwitchMap {
    /**
     * Sized from values() at class load, so a protocol added later gets slot 0, which matches no
     * case.
     */
    public static final int[] $SwitchMap$vpn$sdk$model$SdkVpnProtocol = new int[ConnectionProtocol.values().length];

    static {
        // Only OPENVPN is mapped; every other ordinal stays 0.
        $SwitchMap$vpn$sdk$model$SdkVpnProtocol[ConnectionProtocol.OPENVPN.ordinal()] = 1;
    }
}
