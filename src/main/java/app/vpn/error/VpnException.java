package app.vpn.error;

import app.error.base.AppException;

/**
 * Base exception for errors raised within the VPN module.
 */
public class VpnException extends AppException {

    /**
     * Every VPN module error passes its message through this type.
     */
    public VpnException(String message) {
        super(message);
    }
}
