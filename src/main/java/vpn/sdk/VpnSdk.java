/*
 * Declares the SDK's public surface. Streams and long-running actions (locations, protocols,
 * reset, state, region, search, connect, disconnect) return a Subscribable that delivers results
 * to the handlers given to its subscribe. Account, auth and connection snapshots and the state
 * flags are plain synchronous getters. login, logout and refreshToken return the concrete
 * ObservableSubscription rather than the interface.
 */
package vpn.sdk;

import java.util.List;

import kotlin.Unit;

import app.vpn.model.VpnServer;
import app.vpn.model.NotificationData;
import app.vpn.model.ProtocolPort;
import app.vpn.model.VpnPop;
import app.vpn.model.VpnProtocol;
import app.vpn.model.RequestOptions;
import app.vpn.model.ConnectionProtocol;
import app.vpn.model.GeoLocation;
import app.vpn.model.ConnectionStatus;
import app.vpn.model.VpnConnectionInfo;
import app.vpn.model.Token;
import app.vpn.model.VpnAccountInfo;
import app.vpn.model.VpnAuthInfo;
import vpn.sdk.rx.ObservableSubscription;
import vpn.sdk.rx.Subscribable;

public interface VpnSdk {
    Subscribable<VpnPop> observeLocation(String countryCode, String city);

    Subscribable<List<VpnPop>> observeLocations();

    Subscribable<List<ProtocolPort>> getProtocols(VpnProtocol vpnProtocol, ConnectionProtocol connectionProtocol, boolean scramble);

    Subscribable<Unit> observeReset();

    Subscribable<ConnectionStatus> observeVpnState();

    Subscribable<GeoLocation> observeRegion();

    VpnAccountInfo getVpnAccountInfo();

    VpnAuthInfo getConfig();

    VpnConnectionInfo getConnectionInfo();

    Subscribable<Boolean> disconnect();

    Subscribable<List<VpnPop>> observeHosts(String query);

    ObservableSubscription<Unit> logout();

    Subscribable<Boolean> connectToPop(VpnPop pop, NotificationData notification, NotificationData vpnRevokedNotification, RequestOptions requestOptions);

    Subscribable<Boolean> connectToNearest(NotificationData notification, NotificationData vpnRevokedNotification, RequestOptions requestOptions);

    /**
     * Unlike connectToPop and connectToNearest, this method takes requestOptions before
     * vpnRevokedNotification, so callers must watch the argument order.
     */
    Subscribable<Boolean> connectToServer(VpnServer server, NotificationData notification, RequestOptions requestOptions, NotificationData vpnRevokedNotification);

    /**
     * Reports the VPN state as an int, while observeVpnState streams it as ConnectionStatus.
     */
    int getVpnState();

    boolean isConnected();

    boolean isRefreshTokenValid();

    boolean isVpnPrepared();

    ObservableSubscription<Token> refreshToken(String username, String password);

    ObservableSubscription<Token> login(String username, String password);
}
