package app.data.vpn.connection.errors;

import app.vpn.error.VpnException;

/**
 * A connect request the app can't hand to the VPN SDK.
 */
public class VpnSdkException extends VpnException {

    /**
     * Only a message is kept; no cause is chained.
     */
    public VpnSdkException(String message) {
        super(message);
    }
}
