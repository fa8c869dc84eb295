/*
 * Runs login and token refresh as one reactive chain: LoginRequestManager builds the request from
 * the API configuration, LoginApiCaller sends and parses it, and AccountInfoUpdater stores each
 * response before the subscriber sees it.
 */
package app.account.login;

import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * This class is responsible for
 *  1. initiating a login request call
 *  2. parsing the result of that call
 *  3. saving the account information
 */
@Singleton
public class LoginInteractor {

    private final LoginRequestManager loginRequestManager;

    private final LoginApiCaller loginUpdateFunction;

    private final AccountInfoUpdater accountUpdateFunction;

    @Inject
    public LoginInteractor(LoginRequestManager loginRequestManager, LoginApiCaller loginUpdateFunction, AccountInfoUpdater accountUpdateFunction) {
        this.loginRequestManager = loginRequestManager;
        this.loginUpdateFunction = loginUpdateFunction;
        this.accountUpdateFunction = accountUpdateFunction;
    }

    public Observable<LoginResponse> login(String username, String password) {
        // Every configuration emission produces its own request and call, and an error at any step
        // ends the stream without reaching doOnNext, so stored account data changes only after a
        // successful parse.
        return loginRequestManager.requestLogin(username, password)
                .flatMap(loginUpdateFunction)
                .doOnNext(accountUpdateFunction);
    }

    /**
     * Same chain as login, and only the request being built differs.
     */
    public Observable<LoginResponse> refresh(String refreshToken, String accessToken) {
        return loginRequestManager.requestRefresh(refreshToken, accessToken)
                .flatMap(loginUpdateFunction)
                .doOnNext(accountUpdateFunction);
    }
}
