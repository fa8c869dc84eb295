package app.vpn.config.exception;

/**
 * No WireGuard key pair could be made for a connection.
 */
public final class WireGuardKeyError extends RuntimeException {

    /**
     * Unchecked; the message is the only detail carried, with no cause attached.
     */
    public WireGuardKeyError(String message) {
        super(message);
    }
}
