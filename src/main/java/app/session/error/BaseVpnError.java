package app.session.error;

import app.error.base.AppException;

/**
 * An error of the user's VPN session.
 */
public class BaseVpnError extends AppException {

    /**
     * The message is handed to AppException unchanged.
     */
    public BaseVpnError(String message) {
        super(message);
    }
}
