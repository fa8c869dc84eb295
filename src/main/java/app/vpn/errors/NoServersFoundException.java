/*
 * SDK error with a fixed message for when no server matches the selection.
 */
package app.vpn.errors;

import app.data.vpn.connection.errors.VpnSdkException;

public final class NoServersFoundException extends VpnSdkException {

    public NoServersFoundException() {
        super("Unable to connect, no servers found for selection");
    }

}
