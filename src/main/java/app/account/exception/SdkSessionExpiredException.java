package app.account.exception;

/**
 * The API refused the credentials or the token of a login or refresh (code 1202), so the session
 * can't go on without logging in again.
 */
public final class SdkSessionExpiredException extends RuntimeException {

    /**
     * Carries the API's own message for the refused login or refresh.
     */
    public SdkSessionExpiredException(String message) {
        super(message);
    }
}
