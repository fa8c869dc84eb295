/*
 * Bundles everything one connection needs into a single value with final fields: the tunnel setup,
 * the connection notification, the login credentials and the notification used when the VPN is
 * revoked. The constructor sets all four once. equals, hashCode and toString each cover the same
 * four fields in the same order, so two bundles with equal parts compare equal and hash alike.
 */
package app.vpn.config;

import java.util.Objects;

import com.cyvano.vpn.http.api.model.auth.LoginCredentials;

import app.sdk.vpn.service.core.setup.notification.config.NotificationConfiguration;

public final class ConnectionConfiguration {
    private final VpnConfiguration vpnConfiguration;
    private final NotificationConfiguration notificationConfiguration;
    private final LoginCredentials loginCredentials;
    private final NotificationConfiguration vpnRevokedNotification;

    /**
     * No argument is checked, so any of the four may be null; equals, hashCode and toString all
     * handle null fields without failing.
     */
    public ConnectionConfiguration(final VpnConfiguration vpnConfiguration, final NotificationConfiguration notificationConfiguration, final LoginCredentials loginCredentials, final NotificationConfiguration vpnRevokedNotification) {
        this.vpnConfiguration = vpnConfiguration;
        this.notificationConfiguration = notificationConfiguration;
        this.loginCredentials = loginCredentials;
        this.vpnRevokedNotification = vpnRevokedNotification;
    }

    public final LoginCredentials getLoginCredentials() {
        return this.loginCredentials;
    }

    public final NotificationConfiguration getNotificationConfiguration() {
        return this.notificationConfiguration;
    }

    public final VpnConfiguration getVpnConfiguration() {
        return this.vpnConfiguration;
    }

    public final NotificationConfiguration getVpnRevokedNotification() {
        return this.vpnRevokedNotification;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity short-cut: the same instance is equal without comparing fields. Otherwise o
        // must be a ConnectionConfiguration (null fails instanceof), and Objects.equals compares
        // each pair, treating two nulls as equal.
        if (this != o) {
            if (o instanceof ConnectionConfiguration) {
                ConnectionConfiguration other = (ConnectionConfiguration) o;
                if (Objects.equals(this.vpnConfiguration, other.vpnConfiguration) && Objects.equals(this.notificationConfiguration, other.notificationConfiguration) && Objects.equals(this.loginCredentials, other.loginCredentials) && Objects.equals(this.vpnRevokedNotification, other.vpnRevokedNotification)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        VpnConfiguration configuration = this.vpnConfiguration;
        int revokedHash = 0;
        // A null field counts as 0, and each earlier field is multiplied by 31 once per later
        // field. With only vpnConfiguration set and hashing to 1, the result is 31^3 = 29791; with
        // every field null it is 0.
        int result = ((configuration != null ? configuration.hashCode() : 0) * 31 + (this.notificationConfiguration != null ? this.notificationConfiguration.hashCode() : 0)) * 31 + (this.loginCredentials != null ? this.loginCredentials.hashCode() : 0);
        if (this.vpnRevokedNotification != null) {
            revokedHash = this.vpnRevokedNotification.hashCode();
        }

        return result * 31 + revokedHash;
    }

    @Override
    public String toString() {
        // Each field is printed through its own toString, and a null field is printed as "null".
        return "ConnectionConfiguration(vpnConfiguration=" + this.vpnConfiguration + ", notificationConfiguration=" + this.notificationConfiguration + ", loginCredentials=" + this.loginCredentials + ", vpnRevokedNotification=" + this.vpnRevokedNotification + ")";
    }
}
