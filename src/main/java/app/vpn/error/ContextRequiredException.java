package app.vpn.error;

/**
 * Thrown to indicate that some operation requires the user to provide a [Context].
 */
public final class ContextRequiredException extends VpnException {

    public ContextRequiredException() {
        // The message is fixed; no other detail is carried.
        super("A Context is required to perform operation");
    }
}
