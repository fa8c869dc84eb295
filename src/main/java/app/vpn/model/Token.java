/*
 * An immutable snapshot of a LoginResponse. The constructor copies the access and refresh tokens,
 * the access token's expiry, the subscription end, the email and the account type and status. The
 * getters return those stored values.
 */
package app.vpn.model;

import com.cyvano.vpn.http.api.model.auth.LoginResponse;

/**
 * The session a login or a token refresh gave.
 */
public final class Token {
    private final String accessToken;
    private final String refreshToken;
    /**
     * This expiry and subscriptionEnd keep whatever units LoginResponse uses; nothing here
     * converts them.
     */
    private final long accessTokenExpiry;
    private final long subscriptionEnd;
    private final String email;
    private final int accountType;
    private final int accountStatus;

    /**
     * The response must be non-null, since every field is read from it at once. Later changes to
     * the response are not seen through this object.
     */
    public Token(LoginResponse response) {
        this.accessToken = response.getAccessToken();
        this.refreshToken = response.getRefreshToken();
        this.accessTokenExpiry = response.getAccessTokenExpiry();
        this.subscriptionEnd = response.getSubscriptionEnd();
        this.email = response.getEmail();
        this.accountType = response.getAccountType();
        this.accountStatus = response.getAccountStatus();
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

    public long getSubscriptionEnd() {
        return subscriptionEnd;
    }

    public String getEmail() {
        return email;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getAccountStatus() {
        return accountStatus;
    }
}
