/*
 * Holds a parsed login reply: the tokens and their expiry, the user id, the VPN credentials, the
 * email, the subscription end and two integer account codes. Its mapper fills the package-private
 * fields directly; everything else reads them through getters.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Reply of the login and refresh calls. Times are unix seconds.
 */
@JsonObject
public class LoginResponse {

    @JsonField(name = "access_token")
    String accessToken;

    @JsonField(name = "refresh_token")
    String refreshToken;

    @JsonField(name = "access_token_expiry")
    long accessTokenExpiry;

    @JsonField(name = "user_id")
    long userId;

    @JsonField(name = "auth")
    LoginCredentials auth;

    @JsonField(name = "email")
    String email;

    @JsonField(name = "subscription_end")
    long subscriptionEnd;

    @JsonField(name = "account_type")
    int accountType;

    @JsonField(name = "account_status")
    int accountStatus;

    /**
     * The mapper uses this to create an empty instance, then sets the fields one key at a time.
     */
    public LoginResponse() {
    }

    /**
     * A session rebuilt from stored values, without user id or VPN credentials.
     */
    public LoginResponse(String accessToken, String refreshToken, int accountType, int accountStatus,
                         long accessExpireEpoch, long endEpoch, String email) {
        // accessExpireEpoch goes to accessTokenExpiry and endEpoch goes to subscriptionEnd. userId
        // stays 0 and auth stays null, so serializing this instance writes user_id 0 and no auth
        // key, and callers of getAuth must handle null.
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accountType = accountType;
        this.accountStatus = accountStatus;
        this.accessTokenExpiry = accessExpireEpoch;
        this.subscriptionEnd = endEpoch;
        this.email = email;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getAccessTokenExpiry() {
        return accessTokenExpiry;
    }

    public long getUserId() {
        return userId;
    }

    public LoginCredentials getAuth() {
        return auth;
    }

    public String getEmail() {
        return email;
    }

    public long getSubscriptionEnd() {
        return subscriptionEnd;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getAccountStatus() {
        return accountStatus;
    }
}
