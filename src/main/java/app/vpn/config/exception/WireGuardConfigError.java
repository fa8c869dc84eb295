package app.vpn.config.exception;

/**
 * The WireGuard configuration for a server could not be had.
 */
public final class WireGuardConfigError extends RuntimeException {

    /**
     * Unchecked, so it can pass through Rx streams without being declared.
     */
    public WireGuardConfigError(String message) {
        super(message);
    }
}
