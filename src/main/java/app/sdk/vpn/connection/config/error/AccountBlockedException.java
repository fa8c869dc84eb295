package app.sdk.vpn.connection.config.error;

/**
 * The API refused the request because the account is blocked (error code 1201).
 */
public final class AccountBlockedException extends RuntimeException {

    public AccountBlockedException() {
        // The message is fixed; the error code itself is not kept.
        super("The account is blocked");
    }
}
