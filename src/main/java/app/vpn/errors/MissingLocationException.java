/*
 * A VpnException with a fixed message for a connection attempt that has no location.
 */
package app.vpn.errors;

import app.vpn.error.VpnException;

public final class MissingLocationException extends VpnException {

    public MissingLocationException() {
        super("Unable to connect, no location given");
    }

}
