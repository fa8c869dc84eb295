package app.vpn.config;

import java.util.List;

import app.crypto.keys.KeyGenerator;
import app.sdk.log.core.Logger;
import app.sdk.vpn.connection.api.wireguard.model.ConfigResponse;
import app.sdk.vpn.connection.api.wireguard.model.WireGuardConfig;
import app.sdk.vpn.connection.config.error.ApiErrorException;
import app.vpn.model.ConnectionProtocol;
import app.pop.model.Server;
import app.sdk.vpn.service.core.setup.notification.config.NotificationConfiguration;

import n.y.d.k_2;

/**
 * Turns a WireGuard config response from the username/password request into VpnOptions, or into an
 * ApiErrorException.
 */
final class WireGuardConfigHandler<T, R> implements s.o.e<ConfigResponse, s.e<? extends VpnOptions>> {
    final KeyGenerator keyGenerator;
    final ConnectionProtocol connectionProtocol;
    final Server server;
    final NotificationConfiguration notificationConfig;
    final boolean localLanAllowed;
    final List splitTunnelApps;
    final NotificationConfiguration vpnRevokedNotification;
    
    WireGuardConfigHandler(final KeyGenerator keyGenerator, final ConnectionProtocol connectionProtocol, final Server server, final NotificationConfiguration notificationConfig, final boolean localLanAllowed, final List splitTunnelApps, final NotificationConfiguration vpnRevokedNotification) {
        this.keyGenerator = keyGenerator;
        this.connectionProtocol = connectionProtocol;
        this.server = server;
        this.notificationConfig = notificationConfig;
        this.localLanAllowed = localLanAllowed;
        this.splitTunnelApps = splitTunnelApps;
        this.vpnRevokedNotification = vpnRevokedNotification;
    }
    
    @Override
    public final s.e<? extends VpnOptions> d(final ConfigResponse configResponse) {
        // A response is accepted only when it has a config and success is not explicitly false; a
        // null success still counts as accepted.
        if (configResponse.getConfig() != null && !k_2.a(configResponse.getSuccess(), Boolean.FALSE)) {
            final WireGuardConfig config = configResponse.getConfig();
            if (config != null) {
                config.getSettings();
                throw null;
            }
            Logger.info("Creating connection");
            final VpnOptions.Builder builder = new VpnOptions.Builder();
            builder.setConnectionProtocol(this.connectionProtocol);
            builder.setServer(this.server);
            builder.setNotificationConfiguration(this.notificationConfig);
            builder.setLocalLanAllowed(this.localLanAllowed);
            builder.setSplitTunnelApps(this.splitTunnelApps);
            final WireGuardConfig checkedConfig = configResponse.getConfig();
            k_2.c(checkedConfig);
            checkedConfig.getSettings();
            throw null;
        }
        // A rejected response is emitted as an error whose message is the response's string form,
        // rather than thrown.
        final ApiErrorException error = new ApiErrorException(String.valueOf(configResponse), null, 2, null);
        Logger.error("Error in config response", error);
        return s.e.o(error);
    }
}
