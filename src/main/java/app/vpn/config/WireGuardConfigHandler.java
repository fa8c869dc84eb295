/*
 * Turns the WireGuard config response from the username/password request in VpnConnector.connect
 * into VpnOptions, as the function given to flatMap. It keeps the protocol, server, notification
 * and tunnel settings captured when the request was built. When a response lacks a config, or its
 * success flag is an explicit false, it logs the response and emits an ApiErrorException instead.
 * It has the same fields and checks as BearerConfigHandler, so a change to one usually needs the
 * same change in the other.
 */
package app.vpn.config;

import java.util.List;

import app.crypto.keys.KeyGenerator;
import app.log.Log.Logger;
import app.api.model.WireguardResponse;
import app.api.model.Addresses;
import com.app.client.api.response.exception.ApiErrorException;
import app.vpn.model.ConnectionProtocol;
import app.pop.model.Server;
import app.sdk.vpn.service.core.setup.notification.config.NotificationConfiguration;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

/**
 * One instance is created per connect call. The fields are written only by the constructor.
 */
final class WireGuardConfigHandler<T, R> implements Func1<WireguardResponse, Observable<? extends VpnOptions>> {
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
    public final Observable<? extends VpnOptions> call(final WireguardResponse configResponse) {
        // The success flag is compared with Boolean.FALSE, not tested for true, so a present
        // config with a null flag passes. For example, success=null with a config present takes
        // this branch, while success=false does not.
        if (configResponse.getConfig() != null && !Intrinsics.areEqual(configResponse.getSuccess(), Boolean.FALSE)) {
            final Addresses config = configResponse.getConfig();
            if (config != null) {
                config.getAddresses();
                throw null;
            }
            Logger.info("Creating connection");
            final VpnOptions.Builder builder = new VpnOptions.Builder();
            builder.setConnectionProtocol(this.connectionProtocol);
            builder.setServer(this.server);
            builder.setNotificationConfiguration(this.notificationConfig);
            builder.setLocalLanAllowed(this.localLanAllowed);
            builder.setSplitTunnelApps(this.splitTunnelApps);
            final Addresses checkedConfig = configResponse.getConfig();
            Intrinsics.checkNotNull(checkedConfig);
            checkedConfig.getAddresses();
            throw null;
        }
        // The response's string form, not a field of it, becomes the error message. The error goes
        // into the stream through Observable.error, so it arrives at subscribers through onError.
        final ApiErrorException error = new ApiErrorException(String.valueOf(configResponse));
        Logger.error("Error in config response", error);
        return Observable.error(error);
    }
}
