package app.account.login;

import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import java.util.Calendar;

import javax.inject.Inject;

import app.api.AuthInfo;
import app.api.ConnectionMonitor;
import app.log.Log.Logger;
import rx.functions.Action1;

/**
 * This function is responsible for reading the login api response from {@link LoginApiCaller}
 * and storing it via {@link AuthInfo} and {@link ConnectionMonitor} so that it can be used
 */
public class AccountInfoUpdater implements Action1<LoginResponse> {

    /**
     * Receives every response that flows through login and refresh, so both paths write the same
     * stored fields.
     */
    private final AuthInfo authInfo;
    private final ConnectionMonitor accountInfo;

    @Inject
    public AccountInfoUpdater(AuthInfo authInfo, ConnectionMonitor accountInfo) {
        this.authInfo = authInfo;
        this.accountInfo = accountInfo;
    }

    @Override
    public void call(LoginResponse loginResponse) {
        authInfo.setAccessToken(loginResponse.getAccessToken());
        authInfo.setRefreshToken(loginResponse.getRefreshToken());
        authInfo.setAccessExpireEpoch(loginResponse.getAccessTokenExpiry());
        authInfo.setUserId(loginResponse.getUserId());
        // A response without auth clears the stored username and password to null rather than
        // keeping earlier values.
        authInfo.setUsername(loginResponse.getAuth() != null ? loginResponse.getAuth().getUsername() : null);
        authInfo.setPassword(loginResponse.getAuth() != null ? loginResponse.getAuth().getPassword() : null);

        accountInfo.setEmail(loginResponse.getEmail());
        accountInfo.setSubscriptionEnd(loginResponse.getSubscriptionEnd());
        accountInfo.setAccountType(loginResponse.getAccountType());
        accountInfo.setAccountStatus(loginResponse.getAccountStatus());
        // The subscription end is also the session end the SDK reports.
        authInfo.setEndEpoch(loginResponse.getSubscriptionEnd());
        // The user id goes to both stores so each holds the same id after an update.
        accountInfo.setUserId(loginResponse.getUserId());
        // Stamped after all fields are written, so the time marks when this update finished.
        authInfo.setAccountUpdatedAt(Calendar.getInstance().getTimeInMillis());

        Logger.log("Account Info Updated: %s", String.valueOf(loginResponse.getUserId()));
    }
}
