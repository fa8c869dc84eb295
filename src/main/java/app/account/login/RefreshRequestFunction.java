/*
 * Maps an ApiService configuration to a token-refresh POST request: it formats the refresh URL,
 * serialises a RefreshRequest carrying the client name, Android API level, both tokens and the API
 * key, and adds a bearer Authorization header built from the access token.
 */
package app.account.login;

import android.os.Build;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvano.vpn.http.api.model.auth.RefreshRequest;

import java.io.IOException;

import app.api.ApiService;
import app.http.JsonMediaTypes;

import okhttp3.Request;
import okhttp3.RequestBody;
import rx.functions.Func1;

final class RefreshRequestFunction<T, R> implements Func1<ApiService, Request> {
    final String refreshToken;
    final String accessToken;

    RefreshRequestFunction(String refreshToken, String accessToken) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
    }

    @Override
    public final Request call(ApiService apiService) {
        // Follows the same rule as the login URL, with the host value as the format pattern and
        // the refresh endpoint substituted into it.
        String url = String.format(apiService.getApiHost(), apiService.getApiTokenRefreshEndpoint());

        RefreshRequest refreshRequest =
                new RefreshRequest(
                        apiService.getClient(),
                        String.valueOf(Build.VERSION.SDK_INT),
                        refreshToken,
                        apiService.getApiKey(),
                        accessToken
                );

        String jsonBody;
        try {
            jsonBody = LoganSquare.serialize(refreshRequest);
        } catch (IOException e) {
            // sneakyThrow rethrows the IOException unchecked, so call() needs no throws clause.
            throw sneakyThrow(e);
        }
        RequestBody requestBodyBuilder = RequestBody.create(JsonMediaTypes.jsonMediaType, jsonBody);

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // The access token travels both in the body and in this header, and a null token would be
        // concatenated as the text null.
        builder.addHeader("Authorization", "Bearer " + accessToken);
        builder.post(requestBodyBuilder);
        return builder.build();
    }

    // Rethrows the checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
