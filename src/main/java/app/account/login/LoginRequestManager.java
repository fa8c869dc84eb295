/*
 * Builds the POST requests for login and token refresh from the current ApiService configuration:
 * each configuration emission is mapped to a fresh okhttp Request with a JSON body. Login builds
 * its body inline, while refresh delegates to RefreshRequestFunction. Serialisation failures are
 * rethrown unchecked, so they surface as errors on the returned Observable.
 */
package app.account.login;

import android.os.Build;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvano.vpn.http.api.model.auth.LoginRequest;

import java.io.IOException;

import javax.inject.Inject;

import app.api.ApiService;
import app.api.DeviceInfo;
import app.http.ConfigurationSource;
import app.http.JsonMediaTypes;

import okhttp3.Request;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

public class LoginRequestManager {

    private final ConfigurationSource<ApiService> getConfiguration;
    private final DeviceInfo deviceInfo;

    @Inject
    public LoginRequestManager(ConfigurationSource<ApiService> getConfiguration, DeviceInfo deviceInfo) {
        this.getConfiguration = getConfiguration;
        this.deviceInfo = deviceInfo;
    }

    public Observable<Request> requestLogin(final String username, final String password) {
        return getConfiguration.observe()
                .map(new Func1<ApiService, Request>() {
                    @Override
                    public final Request call(ApiService apiService) {
                        // The host value is the format pattern and the endpoint is its argument,
                        // so the host must contain a placeholder such as %s, and a host without
                        // one comes back unchanged with the endpoint dropped.
                        String url = String.format(apiService.getApiHost(), apiService.getApiLoginEndpoint());

                        LoginRequest loginRequest = new LoginRequest();
                        loginRequest.setUsername(username);
                        loginRequest.setPassword(password);
                        loginRequest.setDeviceId(deviceInfo.getUuid());
                        loginRequest.setApiKey(apiService.getApiKey());
                        loginRequest.setClientName(apiService.getClient());
                        // The Android API level is sent as a decimal string, for example level 29
                        // is sent as "29".
                        loginRequest.setSdkVersion(String.valueOf(android.os.Build.VERSION.SDK_INT));
                        String requestBody;
                        try {
                            requestBody = LoganSquare.serialize(loginRequest);
                        } catch (IOException e) {
                            // sneakyThrow always throws by itself, and the outer throw only tells
                            // the compiler that this branch ends, while map reports the
                            // IOException as an error on the Observable.
                            throw sneakyThrow(e);
                        }

                        RequestBody requestBodyBuilder = RequestBody.create(JsonMediaTypes.jsonMediaType, requestBody);

                        Request.Builder builder = new Request.Builder();
                        builder.url(url);
                        builder.post(requestBodyBuilder);

                        return builder.build();
                    }
                });
    }

    /**
     * Unlike login, the refresh request also carries the access token in an Authorization header,
     * which is added in RefreshRequestFunction.
     */
    public Observable<Request> requestRefresh(final String refreshToken, final String accessToken) {
        return getConfiguration.observe()
                .map(new RefreshRequestFunction(refreshToken, accessToken));
    }

    // Rethrows the checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
