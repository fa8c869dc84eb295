package app.account.exception;

/**
 * A connection was asked for while no session is stored.
 */
public final class NotLoggedInException extends RuntimeException {

    /**
     * The message is fixed. The exception is unchecked, so callers need not declare it.
     */
    public NotLoggedInException() {
        super("User not logged in");
    }
}
