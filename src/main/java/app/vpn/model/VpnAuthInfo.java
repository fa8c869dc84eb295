/*
 * Immutable snapshot of a stored session: access and refresh tokens, three long time values, and
 * the VPN user name and password. Each value is fixed by the constructor and is only read back
 * through its getter.
 */
package app.vpn.model;

/**
 * The stored session and the VPN credentials of the account.
 */
public final class VpnAuthInfo {
    private final String accessToken;
    private final String refreshToken;
    private final long accessExpireEpoch;
    private final long endEpoch;
    private final long accountUpdatedAt;
    private final String username;
    private final String password;

    /**
     * Arguments are stored without checks or copies. The three longs sit in a row between the
     * refresh token and the user name, so passing them in the wrong order still compiles.
     */
    public VpnAuthInfo(String accessToken, String refreshToken, long accessExpireEpoch, long endEpoch,
                       long accountUpdatedAt, String username, String password) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accessExpireEpoch = accessExpireEpoch;
        this.endEpoch = endEpoch;
        this.accountUpdatedAt = accountUpdatedAt;
        this.username = username;
        this.password = password;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getAccessExpireEpoch() {
        return accessExpireEpoch;
    }

    public long getEndEpoch() {
        return endEpoch;
    }

    public long getAccountUpdatedAt() {
        return accountUpdatedAt;
    }

    /**
     * The account's VPN user name (not the login name), null before the first login.
     */
    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
