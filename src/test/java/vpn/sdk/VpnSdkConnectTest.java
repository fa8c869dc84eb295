/*
 * Builds its own VpnSdk over an ApiStandIn started on a free port, pointing the configured API and
 * IP-lookup URLs at it. It then logs in and records every state the SDK emits, and OpenVPN's log
 * lines when a test listens for them. connect and disconnect call the SDK, then pump
 * VpnServicesHost until the last recorded state code is 2 or 0, and check its description against
 * the app's strings. The tests cover two protocols on one session, a disconnect racing a connect,
 * a network change while connected, and data in which every server load is 100.
 */
package vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.vpn.surf.R;

import app.pop.select.NoServersException;
import com.velvivia.consumervpn.presentation.AppStart;
import app.rx.ext.RxConvert;
import app.vpn.VpnManager;
import app.vpn.model.ConnectionProtocol;
import app.vpn.model.ConnectionStatus;
import app.vpn.model.VpnProtocol;
import app.vpn.model.NotificationData;
import app.vpn.model.ProtocolPort;
import app.vpn.model.RequestOptions;
import app.vpn.model.VpnConnectionInfo;
import de.blinkt.openvpn.core.VpnStatus;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.subjects.Subject;
import stubs.api.ApiStandIn;
import vpn.sdk.config.SdkConfig;

/**
 * Connects to the nearest server through the SDK as the app calls it, against the API stand-in and
 * the engine stand-ins, over OpenVPN and then IKEv2, and disconnects; a network change while
 * connected.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnSdkConnectTest {

    // Where res/values/config.xml sends the API calls; the stand-in here listens on a free port.
    private static final String CONFIGURED_STAND_IN = "http://127.0.0.1:8765";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Appended to by callbacks and read by the tests' wait conditions; copy-on-write lets a read
     * iterate while a callback appends.
     */
    private final List<ConnectionStatus> states = new CopyOnWriteArrayList<>();
    private final List<String> openVpnLog = new CopyOnWriteArrayList<>();
    /**
     * VpnStatus's listener methods are static, so tearDown removes this exact instance to keep it
     * from outliving the test.
     */
    private final VpnStatus.LogListener openVpnLogListener = item -> openVpnLog.add(item.getString(app));
    private ApiStandIn api;
    private VpnSdk vpnSdk;
    private NotificationData notification;

    private void loginAgainst(File data) throws Exception {
        api = new ApiStandIn(data);
        // Port 0 lets the server take any free port, and baseUrl then reports the one it got.
        api.start(0);
        SdkConfig config = new SdkConfig.Builder("surf", "test-api-key", "")
                .apiHost(app.getString(R.string.api_base_url).replace(CONFIGURED_STAND_IN, api.baseUrl()))
                .ipGeoUrl(app.getString(R.string.ip_geo_url).replace(CONFIGURED_STAND_IN, api.baseUrl()))
                .build();
        vpnSdk = VpnSdkImpl.Factory.create(app, config);
        RxConvert.toSingle(vpnSdk.login("alice", "alice-pass")).blockingGet();
        // Subscribed right after login, so every state from the first connect on is recorded; the
        // error callback just returns Unit.
        vpnSdk.observeVpnState().subscribe(state -> {
            states.add(state);
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
        notification = new NotificationData(new Notification.Builder(app, "vpn")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build(), 1);
    }

    @After
    public void tearDown() {
        VpnStatus.removeLogListener(openVpnLogListener);
        api.stop();
    }

    private RequestOptions.Builder options(ConnectionProtocol protocol) {
        return new RequestOptions.Builder(vpnSdk.getConfig().getUsername(), vpnSdk.getConfig().getPassword())
                .setConnectionProtocol(protocol);
    }

    /**
     * Code of the last recorded state, or -1 before any state, so a wait on 0 cannot pass on an
     * empty list.
     */
    private int state() {
        return states.isEmpty() ? -1 : states.get(states.size() - 1).getState();
    }

    /** Connects, and checks that the state is connected and names the server the engine connected to. */
    private VpnConnectionInfo connect(VpnServicesHost host, RequestOptions options) throws Exception {
        // The call returning does not mean connected, so the host is pumped until code 2 arrives.
        RxConvert.toSingle(vpnSdk.connectToNearest(notification, notification, options)).blockingGet();
        host.runUntil(() -> state() == 2);
        assertEquals(app.getString(R.string.vpn_api_state_connected), states.get(states.size() - 1).getDescription());
        return vpnSdk.getConnectionInfo();
    }

    private void disconnect(VpnServicesHost host) throws Exception {
        RxConvert.toSingle(vpnSdk.disconnect()).blockingGet();
        host.runUntil(() -> state() == 0);
        assertEquals(app.getString(R.string.vpn_api_state_disconnected), states.get(states.size() - 1).getDescription());
    }

    @Test
    public void connectsToTheNearestServerOverOpenVpnThenIkev2() throws Exception {
        loginAgainst(new File("stubs/data"));
        VpnServicesHost host = new VpnServicesHost(app);
        VpnStatus.addLogListener(openVpnLogListener);
        String user = vpnSdk.getConfig().getUsername();

        VpnConnectionInfo server = connect(host, options(ConnectionProtocol.OPENVPN)
                .setPort(new ProtocolPort(1194)).setVpnProtocol(VpnProtocol.PROTOCOL_UDP).build());
        // Of the three pops nearest to the device, the least loaded usable server.
        assertEquals("uk-lon-02", server.getServerName());
        assertEquals("198.51.100.12", server.getServerIp());
        // The engine's log line names the server's host, the UDP port 1194 from the options, and
        // the account.
        assertTrue(openVpnLog.toString(), openVpnLog.contains("Connecting to 198.51.100.12:1194 as " + user));
        disconnect(host);

        // Same session with a new protocol, and the nearest server stays the same.
        server = connect(host, options(ConnectionProtocol.IKEV2).build());
        assertEquals("uk-lon-02", server.getServerName());
        // The IKEv2 engine writes charon.log into the app's files directory, and its line shows
        // port 500.
        String charonLog = new String(Files.readAllBytes(new File(app.getFilesDir(), "charon.log").toPath()), StandardCharsets.UTF_8);
        assertTrue(charonLog, charonLog.contains("connected to 198.51.100.12:500 as " + user));
        VpnManager manager = ReflectionHelpers.getField(vpnSdk, "vpnManager");
        // Reaches the IKEv2 module through vpnController by reflection, to get at its
        // state-service binding.
        Object strongSwan = ReflectionHelpers.getField(ReflectionHelpers.getField(manager, "vpnController"), "module");
        disconnect(host);
        // The state service going away clears it and releases the binding made on the app's context.
        ServiceConnection stateBinding = ReflectionHelpers.getField(strongSwan, "serviceConnection");
        // Simulates the service going away; the binding must then be among the application's
        // unbound connections.
        stateBinding.onServiceDisconnected(null);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(stateBinding));

        // A disconnect asked for right after the connect returned ends that connection too, also
        // with a slow database (work on the io threads starts 200 ms late).
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(work -> new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
            work.run();
        }).start()));
        RxConvert.toSingle(vpnSdk.connectToNearest(notification, notification, options(ConnectionProtocol.OPENVPN).build())).blockingGet();
        // Reset once connectToNearest returns, so work scheduled from here on uses the normal io
        // scheduler again.
        RxJavaHooks.reset();
        RxConvert.toSingle(vpnSdk.disconnect()).blockingGet();
        // Time for a connection still on its way to come up, and for the states to arrive.
        Thread.sleep(500);
        // Drains the main looper so states posted to it reach the list before the wait.
        shadowOf(Looper.getMainLooper()).idle();
        host.runUntil(() -> state() == 0);
        assertEquals(app.getString(R.string.vpn_api_state_disconnected), states.get(states.size() - 1).getDescription());
        // Each maintenance lookup took the server of its time and ended.
        assertFalse(((Subject<?, ?>) manager.getServerObservable()).hasObservers());
    }

    @Test
    public void aMoveToAnotherNetworkRestartsTheOpenVpnTunnel() throws Exception {
        loginAgainst(new File("stubs/data"));
        VpnServicesHost host = new VpnServicesHost(app);
        connect(host, options(ConnectionProtocol.OPENVPN).build());
        // The tunnel came up on the mobile network; then the device moves to Wi-Fi.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Counting starts here, so states.get(before) is the first state after the move, which
        // must be reconnecting; the wait ends on a later connected.
        int before = states.size();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.runUntil(() -> states.size() > before && state() == 2);
        assertEquals(app.getString(R.string.vpn_api_state_reconnecting), states.get(before).getDescription());
    }

    @Test
    public void withEveryServerFullConnectingEndsInTheNoServersError() throws Exception {
        // Every "load": number in the data becomes 100, as in "load": 37 turning into "load": 100,
        // so no server can be chosen.
        loginAgainst(AppStart.standInData("\"load\": \\d+", "\"load\": 100"));
        try {
            RxConvert.toSingle(vpnSdk.connectToNearest(notification, notification, options(ConnectionProtocol.OPENVPN).build())).blockingGet();
            fail("connected without a usable server");
        } catch (NoServersException expected) {
            // the error the app shows as "no servers"
        }
        // After the failure the last state is code 3, with the balanced-server error text.
        new VpnServicesHost(app).runUntil(() -> state() == 3);
        assertEquals(app.getString(R.string.vpn_state_label_error_getting_balanced_server), states.get(states.size() - 1).getDescription());
    }
}
