package app.core.vpn.client.api.error;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

/**
 * An error reply of the API; the message carries the reply's code and text.
 */
public class ApiError extends RuntimeException {

    public ApiError(ResponseError responseError) {
        // For example, code 500 and message "failed" give the message "500: failed".
        super(responseError.getCode() + ": " + responseError.getMessage());
    }
}
