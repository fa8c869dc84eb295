package app.account.error;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import java.io.InputStream;

import javax.inject.Inject;

import app.account.exception.SdkSessionExpiredException;
import app.core.vpn.client.api.error.ApiError;
import app.http.BodyParser;
import app.http.JsonParser;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns the error reply of a login or refresh into the error the SDK acts on: refused credentials
 * or token (1202) end the session, any other reply stays an API error.
 */
public final class LoginErrorFunction extends BodyParser<ResponseError> {

    // Wrong username or password, or a bad or expired token.
    private static final int CODE_SESSION_REFUSED = 1202;

    /**
     * Holds no state, so any instance behaves the same as another.
     */
    @Inject
    public LoginErrorFunction() {
    }

    @Override
    public Func1<InputStream, Observable<ResponseError>> createParser() {
        // A new parser is built for each call, reading the error body as ResponseError JSON.
        return new JsonParser<>(ResponseError.class);
    }

    @Override
    public Throwable createError(ResponseError responseError) {
        // Only code 1202 ends the session. Every other code becomes an ApiError that keeps the
        // code and the message.
        if (responseError.getCode() == CODE_SESSION_REFUSED) {
            return new SdkSessionExpiredException(responseError.getMessage());
        }
        return new ApiError(responseError);
    }
}
