package app.sdk.vpn.connection.config.error;

/**
 * The API refused the credentials or the token (error code 1202).
 */
public final class AuthenticationException extends RuntimeException {

    public AuthenticationException() {
        // The same message covers a wrong password and a refused token.
        super("Wrong credentials or token");
    }
}
