package app.vpn.error;

/**
 * Thrown to indicate that the user's device is not connected.
 */
public final class NoNetworkException extends VpnException {

    public NoNetworkException() {
        // Takes no arguments, so every instance has the same message.
        super("No network available, check connection");
    }
}
