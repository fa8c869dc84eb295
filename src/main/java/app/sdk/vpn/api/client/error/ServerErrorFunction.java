package app.sdk.vpn.api.client.error;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import java.io.InputStream;

import javax.inject.Inject;

import app.account.exception.TokenAuthException;
import app.core.vpn.client.api.error.ApiError;
import app.http.BodyParser;
import app.http.JsonParser;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns an error reply to the server list request into the error the SDK acts on: a refused access
 * token (1202) is a TokenAuthException, on which the SDK refreshes the session and asks again; any
 * other reply stays an API error.
 */
public final class ServerErrorFunction extends BodyParser<ResponseError> {

    // Bad or expired access token.
    private static final int CODE_TOKEN_REFUSED = 1202;

    @Inject
    public ServerErrorFunction() {
    }

    @Override
    public Func1<InputStream, Observable<ResponseError>> createParser() {
        // Parses the error body as JSON into a ResponseError.
        return new JsonParser<>(ResponseError.class);
    }

    @Override
    public Throwable createError(ResponseError responseError) {
        // Any code but 1202 keeps the whole response inside the ApiError.
        if (responseError.getCode() == CODE_TOKEN_REFUSED) {
            // Expired carries the server's message as the exception text.
            return new TokenAuthException.Expired(responseError.getMessage());
        }
        return new ApiError(responseError);
    }
}
