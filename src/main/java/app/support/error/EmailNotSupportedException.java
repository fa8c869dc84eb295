/*
 * Signals that no app can handle the support email intent; the no-argument form supplies a fixed
 * message.
 */
package app.support.error;

import app.vpn.error.VpnException;

public final class EmailNotSupportedException extends VpnException {

    public EmailNotSupportedException(String message) {
        super(message);
    }

    public EmailNotSupportedException() {
        this("Send email is not supported");
    }
}
