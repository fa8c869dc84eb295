/*
 * Turns an HTTP request into a stream of parsed login responses: the request goes to the network
 * fetcher together with the login error function, and each fetched result is parsed into a
 * LoginResponse.
 */
package app.account.login;

import com.cyvano.vpn.http.api.model.auth.LoginResponse;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import javax.inject.Inject;

import app.account.error.LoginErrorFunction;
import app.http.JsonParser;
import app.http.NetworkFetcher;

import okhttp3.Request;
import rx.Observable;
import rx.functions.Func1;

/**
 * This class initiates the login api request and parses that result
 */
public class LoginApiCaller implements Func1<Request, Observable<LoginResponse>> {

    private final NetworkFetcher<ResponseError> apiRequest;
    private final LoginErrorFunction loginErrorFunction;

    @Inject
    public LoginApiCaller(NetworkFetcher<ResponseError> apiRequest, LoginErrorFunction loginErrorFunction) {
        this.apiRequest = apiRequest;
        this.loginErrorFunction = loginErrorFunction;
    }

    @Override
    public Observable<LoginResponse> call(Request request) {
        // Wrapping the single request in Observable.just gives the fetcher a stream to work on,
        // and flatMap through JsonParser then yields the parsed responses.
        return apiRequest
                .fetch(Observable.just(request), loginErrorFunction)
                .flatMap(new JsonParser<>(LoginResponse.class));
    }
}
