/*
 * SDK error with a fixed message for connecting without a selected server.
 */
package app.vpn.errors;

import app.data.vpn.connection.errors.VpnSdkException;

public final class ServerNotSelectedException extends VpnSdkException {

    public ServerNotSelectedException() {
        super("Unable to connect, server not selected");
    }

}
