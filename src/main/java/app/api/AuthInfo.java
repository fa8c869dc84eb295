package app.api;

/**
 * The session that the last login or refresh gave: tokens, their expiry and the VPN credentials.
 */
public interface AuthInfo {

    /**
     * Only the access token can be read back through this interface. The other values can only be
     * set.
     */
    String getAccessToken();

    void setAccessToken(String accessToken);

    void setRefreshToken(String refreshToken);

    void setAccessExpireEpoch(long accessExpireEpoch);

    void setEndEpoch(long endEpoch);

    void setAccountUpdatedAt(long accountUpdatedAt);

    void setUserId(long userId);

    void setUsername(String username);

    void setPassword(String password);
}
