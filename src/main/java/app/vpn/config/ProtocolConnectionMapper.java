/*
 * Turns a Protocol picked for a server into a complete VpnOptions. VpnConnector.connect uses it as
 * the map step for every connection protocol except WireGuard. The constructor captures the
 * settings read from VpnConfiguration together with the login credentials. call combines them with
 * each protocol emitted by the protocol query: it builds a username/password Authentication and
 * fills a fresh builder. Every emitted protocol yields its own VpnOptions built with the same
 * captured settings.
 */
package app.vpn.config;

import com.cyvano.vpn.http.api.model.auth.LoginCredentials;

import java.util.List;

import app.log.Log.Logger;
import app.vpn.model.ConnectionProtocol;
import app.pop.model.Protocol;
import app.pop.model.Server;
import app.sdk.vpn.service.core.setup.auth.Authentication;
import app.sdk.vpn.service.core.setup.notification.config.NotificationConfiguration;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

/**
 * All fields are fixed at construction, so every protocol the upstream stream emits is paired with
 * identical settings.
 */
final class ProtocolConnectionMapper<T, R> implements Func1<Protocol, VpnOptions> {
    final LoginCredentials loginCredentials;
    final Server server;
    final String remoteId;
    final boolean scrambleOn;
    final boolean reconnectOn;
    final int port;
    final String protocolConfig;
    final NotificationConfiguration notificationConfig;
    final ConnectionProtocol connectionProtocol;
    final int debugLevel;
    final List splitTunnelApps;
    final boolean localLanAllowed;
    final boolean shouldOverrideMobileMtu;
    final NotificationConfiguration vpnRevokedNotification;
    
    ProtocolConnectionMapper(final LoginCredentials loginCredentials, final Server server, final String remoteId, final boolean scrambleOn, final boolean reconnectOn, final int port, final String protocolConfig, final NotificationConfiguration notificationConfig, final ConnectionProtocol connectionProtocol, final int debugLevel, final List splitTunnelApps, final boolean localLanAllowed, final boolean shouldOverrideMobileMtu, final NotificationConfiguration vpnRevokedNotification) {
        this.loginCredentials = loginCredentials;
        this.server = server;
        this.remoteId = remoteId;
        this.scrambleOn = scrambleOn;
        this.reconnectOn = reconnectOn;
        this.port = port;
        this.protocolConfig = protocolConfig;
        this.notificationConfig = notificationConfig;
        this.connectionProtocol = connectionProtocol;
        this.debugLevel = debugLevel;
        this.splitTunnelApps = splitTunnelApps;
        this.localLanAllowed = localLanAllowed;
        this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
        this.vpnRevokedNotification = vpnRevokedNotification;
    }
    
    @Override
    public final VpnOptions call(final Protocol protocol) {
        // The protocol is logged before its null check below, so a null protocol still shows up in
        // the log as "null" before the check fails.
        Logger.info("Connection is using protocol: " + protocol);
        // Username and password are read from the credentials object each time call runs, not when
        // the mapper is constructed.
        final Authentication.AuthBuilder authBuilder = Authentication.builder();
        authBuilder.setPassword(this.loginCredentials.getPassword());
        authBuilder.setUsername(this.loginCredentials.getUsername());
        final Authentication authentication = authBuilder.build();
        Logger.info("Creating connection");
        final VpnOptions.Builder builder = new VpnOptions.Builder();
        builder.setServer(this.server);
        final String remoteId = this.remoteId;
        // A null remote ID is not passed on, and the builder keeps whatever remote ID it holds by
        // default.
        if (remoteId != null) {
            builder.setRemoteId(remoteId);
        }
        builder.setScrambleOn(this.scrambleOn);
        builder.setReconnectOn(this.reconnectOn);
        builder.setPort(this.port);
        // protocol and authentication are each checked right before their setter, so a null value
        // fails here and not inside the builder.
        Intrinsics.checkNotNullExpressionValue(protocol, "protocol");
        builder.setProtocol(protocol);
        builder.setProtocolConfig(this.protocolConfig);
        Intrinsics.checkNotNullExpressionValue(authentication, "authentication");
        builder.setCredentialsAuthentication(authentication);
        builder.setNotificationConfiguration(this.notificationConfig);
        builder.setConnectionProtocol(this.connectionProtocol);
        builder.setDebugLevel(this.debugLevel);
        builder.setSplitTunnelApps(this.splitTunnelApps);
        builder.setLocalLanAllowed(this.localLanAllowed);
        builder.setShouldOverrideMobileMtu(this.shouldOverrideMobileMtu);
        builder.setVpnRevokedNotification(this.vpnRevokedNotification);
        return builder.build();
    }
}
