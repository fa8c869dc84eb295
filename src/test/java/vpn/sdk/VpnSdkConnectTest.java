package vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.app.Notification;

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
import org.vpn.surf.R;

import app.pop.select.NoServersException;
import app.rx.ext.RxConvertKt;
import app.vpn.model.ConnectionProtocol;
import app.vpn.model2.ConnectionStatus;
import app.vpn.model2.MirrorConfiguration;
import app.vpn.model2.NotificationData;
import app.vpn.model2.ProtocolInfo;
import app.vpn.model2.RequestOptions;
import app.vpn.model2.Settings;
import de.blinkt.openvpn.core.VpnStatus;
import stubs.api.ApiStandIn;
import vpn.sdk.config.SdkConfig;

/**
 * Connects to the nearest server through the SDK as the app calls it, against the API stand-in and
 * the engine stand-ins, over OpenVPN and then IKEv2.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnSdkConnectTest {

    // Where res/values/config.xml sends the API calls; the stand-in here listens on a free port.
    private static final String CONFIGURED_STAND_IN = "http://127.0.0.1:8765";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ConnectionStatus> states = new CopyOnWriteArrayList<>();
    private final List<String> openVpnLog = new CopyOnWriteArrayList<>();
    private final VpnStatus.LogListener openVpnLogListener = item -> openVpnLog.add(item.getString(app));
    private ApiStandIn api;
    private VpnSdk vpnSdk;
    private NotificationData notification;

    private void loginAgainst(File data) throws Exception {
        api = new ApiStandIn(data);
        api.start(0);
        SdkConfig config = new SdkConfig.Builder("surf", "test-api-key", "")
                .apiHost(app.getString(R.string.api_base_url).replace(CONFIGURED_STAND_IN, api.baseUrl()))
                .ipGeoUrl(app.getString(R.string.ip_geo_url).replace(CONFIGURED_STAND_IN, api.baseUrl()))
                .build();
        vpnSdk = VpnSdkImpl.Factory.create(app, config);
        RxConvertKt.toSingle(vpnSdk.login("alice", "alice-pass")).blockingGet();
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

    private int state() {
        return states.isEmpty() ? -1 : states.get(states.size() - 1).getState();
    }

    /** Connects, and checks that the state is connected and names the server the engine connected to. */
    private Settings connect(VpnServicesHost host, RequestOptions options) throws Exception {
        RxConvertKt.toSingle(vpnSdk.connectToNearest(notification, notification, options)).blockingGet();
        host.runUntil(() -> state() == 2);
        assertEquals(app.getString(R.string.vpn_api_state_connected), states.get(states.size() - 1).getDescription());
        return vpnSdk.getSettings();
    }

    private void disconnect(VpnServicesHost host) throws Exception {
        RxConvertKt.toSingle(vpnSdk.disconnect()).blockingGet();
        host.runUntil(() -> state() == 0);
        assertEquals(app.getString(R.string.vpn_api_state_disconnected), states.get(states.size() - 1).getDescription());
    }

    @Test
    public void connectsToTheNearestServerOverOpenVpnThenIkev2() throws Exception {
        loginAgainst(new File("stubs/data"));
        VpnServicesHost host = new VpnServicesHost(app);
        VpnStatus.addLogListener(openVpnLogListener);
        String user = vpnSdk.getConfig().getUsername();

        Settings server = connect(host, options(ConnectionProtocol.OPENVPN)
                .setPort(new ProtocolInfo(1194)).setVpnProtocol(MirrorConfiguration.PROTOCOL_UDP).build());
        // Of the three pops nearest to the device, the least loaded usable server.
        assertEquals("uk-lon-02", server.getServerName());
        assertEquals("198.51.100.12", server.getServerIp());
        assertTrue(openVpnLog.toString(), openVpnLog.contains("Connecting to 198.51.100.12:1194 as " + user));
        disconnect(host);

        server = connect(host, options(ConnectionProtocol.IKEV2).build());
        assertEquals("uk-lon-02", server.getServerName());
        String charonLog = new String(Files.readAllBytes(new File(app.getFilesDir(), "charon.log").toPath()), StandardCharsets.UTF_8);
        assertTrue(charonLog, charonLog.contains("connected to 198.51.100.12:500 as " + user));
        disconnect(host);
    }

    @Test
    public void withEveryServerFullConnectingEndsInTheNoServersError() throws Exception {
        File data = Files.createTempDirectory("stand-in").toFile();
        for (File file : new File("stubs/data").listFiles()) {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            Files.write(new File(data, file.getName()).toPath(),
                    json.replaceAll("\"load\": \\d+", "\"load\": 100").getBytes(StandardCharsets.UTF_8));
        }
        loginAgainst(data);
        try {
            RxConvertKt.toSingle(vpnSdk.connectToNearest(notification, notification, options(ConnectionProtocol.OPENVPN).build())).blockingGet();
            fail("connected without a usable server");
        } catch (NoServersException expected) {
            // the error the app shows as "no servers"
        }
        new VpnServicesHost(app).runUntil(() -> state() == 3);
        assertEquals(app.getString(R.string.vpn_state_label_error_getting_balanced_server), states.get(states.size() - 1).getDescription());
    }
}
