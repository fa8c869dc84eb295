package app.core.vpn.service.request;

import javax.inject.Inject;

import app.api.AuthInfo;
import app.http.HttpCaller;
import app.http.RequestInterceptor;

import okhttp3.Request;

/**
 * Sends each request with the stored access token as a bearer token. The token is read per
 * request, so a refreshed token is used from the next request on.
 */
public final class AuthRequestExecutorFunction extends RequestInterceptor {

    private final AuthInfo authInfo;

    @Inject
    public AuthRequestExecutorFunction(HttpCaller httpCaller, AuthInfo authInfo) {
        super(httpCaller);
        this.authInfo = authInfo;
    }

    @Override
    public Request transform(Request request) {
        // Builds a new request. The token is read here, on each request, so each call picks up the
        // value stored at that moment.
        return request.newBuilder()
                .addHeader("Authorization", "Bearer " + authInfo.getAccessToken())
                .build();
    }
}
