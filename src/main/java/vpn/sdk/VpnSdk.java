package vpn.sdk;

import java.util.List;

import kotlin.Unit;

import app.vpn.model2.BillingClient;
import app.vpn.model2.Credentials;
import app.vpn.model2.Host;
import vpn.sdk.model.Location;
import app.vpn.model2.MirrorConfiguration;
import app.vpn.model2.RequestOptions;
import app.vpn.model2.SdkVpnProtocol;
import app.vpn.model2.Server;
import app.vpn.model2.ServerGroup;
import app.vpn.model2.Settings;
import app.vpn.model2.Token;
import app.vpn.model2.VpnAccountInfo;
import app.vpn.model2.VpnAuthInfo;
import vpn.sdk.rx.ObservableSubscription;
import vpn.sdk.rx.Subscribable;

/**
 * Public surface of the SDK; streams come back as Subscribable so callers attach handlers and may
 * unsubscribe later.
 */
public interface VpnSdk {
    Subscribable<Location> observeLocation(String country, String city);

    Subscribable<List<Location>> observeLocations();

    Subscribable<List<Host>> getProtocols(MirrorConfiguration mirrorConfiguration, SdkVpnProtocol sdkVpnProtocol, boolean refresh);

    Subscribable<Unit> observeReset();

    Subscribable<ServerGroup> observeProtocols();

    Subscribable<Server> observeRegion();

    VpnAccountInfo getApi();

    VpnAuthInfo getConfig();

    Settings getSettings();

    Subscribable<Boolean> observeLoggedIn();

    Subscribable<List<Location>> observeHosts(String query);

    /**
     * Returns the concrete ObservableSubscription rather than the interface, so callers get its
     * scheduler and defer behaviour directly.
     */
    ObservableSubscription<Unit> observeConnectionStatus();

    /**
     * Takes two Credentials; the order of the pair matters because both have the same type and are
     * not told apart by the compiler.
     */
    Subscribable<Boolean> connectToPop(Location location, Credentials credentials, Credentials otherCredentials, RequestOptions requestOptions);

    Subscribable<Boolean> connectToNearest(Credentials credentials, Credentials otherCredentials, RequestOptions requestOptions);

    /**
     * Parameter order differs from connectToPop and connectToNearest: here the second Credentials
     * comes last, after RequestOptions.
     */
    Subscribable<Boolean> connectToServer(BillingClient billingClient, Credentials credentials, RequestOptions requestOptions, Credentials otherCredentials);

    int getLogLevel();

    boolean isAutoConnect();

    boolean isDebugEnabled();

    boolean isLoggingEnabled();

    ObservableSubscription<Token> observeLogin(String username, String password);

    ObservableSubscription<Token> observeRegister(String username, String password);
}
