package app.pop.select;

/**
 * Exception emitted when, for whatever reason, 
 * a list of servers wasn't found.
 */
public final class NoServersException extends RuntimeException {
    /**
     * The fixed message carries no detail about which lookup failed.
     */
    public NoServersException() {
        super("Unable to find servers.");
    }
}
