package app.sdk.vpn;

/**
 * Told of everything the current VPN connection reports.
 */
public interface VpnEventListener {

    /**
     * VpnControllerImpl passes a message resource id as detailedState.
     */
    void onStateChanged(int state, int detailedState);

    void onDataTransferred(VpnDataTransfer vpnDataTransferred);

    void onVpnLog(VpnLog vpnLog);
}
