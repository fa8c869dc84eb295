/*
 * Signals that logging in again with the server failed.
 */
package app.vpn.relogin.error;

import app.session.error.BaseVpnError;

public final class ReloginFailedException extends BaseVpnError {
    public ReloginFailedException() {
        super("Unable to Re-login with server");
    }
}
