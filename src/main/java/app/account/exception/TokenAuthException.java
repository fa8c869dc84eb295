package app.account.exception;

/**
 * The API refused the access token of an authorized call: it ran out ({@link Expired}) or it is
 * not one the API knows ({@link Invalid}). The SDK refreshes the session and tries again.
 */
public abstract class TokenAuthException extends RuntimeException {

    /**
     * The constructor is private, so Expired and Invalid are the only subclasses and callers can
     * match on exactly these two.
     */
    private TokenAuthException(String message) {
        super(message);
    }

    public static final class Expired extends TokenAuthException {
        public Expired(String message) {
            super(message);
        }
    }

    public static final class Invalid extends TokenAuthException {
        public Invalid(String message) {
            super(message);
        }
    }
}
