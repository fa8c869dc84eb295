/*
 * Each test starts an ApiStandIn server on a fresh port and builds the SDK through its factory,
 * pointing it at that server. The test then drives one session through the app's repositories:
 * login, pop listing, host search, a port lookup and logout. Its checks read the token, user name
 * and account email that the SDK config and account info hold. setUp must start the server before
 * building the config, because the API and IP-geo URLs take the server's actual base URL in place
 * of the host written in the string resources.
 */
package vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.vpn.surf.R;

import app.data.model.Credentials;
import app.data.model.Transport;
import app.data.model.Port;
import app.rx.ext.RxConvert;
import app.vpn.login.VpnSessionRepository;
import app.vpn.model.VpnPop;
import app.vpn.protocols.VpnProtocolRepository;
import app.vpn.update.QueryComparison;
import stubs.api.ApiStandIn;
import vpn.sdk.config.SdkConfig;

/**
 * The SDK as the app creates and calls it, against the API stand-in: login, the pops by country,
 * a search and how it ranks names, the ports of a protocol, logout and a token refresh after it.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnSdkTest {

    // Where res/values/config.xml sends the API calls; the stand-in here listens on a free port.
    private static final String CONFIGURED_STAND_IN = "http://127.0.0.1:8765";

    private ApiStandIn api;
    private VpnSdk vpnSdk;

    @Before
    public void setUp() throws Exception {
        api = new ApiStandIn(new File("stubs/data"));
        api.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // String.replace swaps only the CONFIGURED_STAND_IN prefix and keeps any path the resource
        // adds after it; a resource without that prefix passes through unchanged.
        SdkConfig config = new SdkConfig.Builder("surf", "test-api-key", "")
                .apiHost(app.getString(R.string.api_base_url).replace(CONFIGURED_STAND_IN, api.baseUrl()))
                .ipGeoUrl(app.getString(R.string.ip_geo_url).replace(CONFIGURED_STAND_IN, api.baseUrl()))
                .build();
        // Each test gets its own SDK instance, bound to that test's server, so no session state
        // carries over between tests.
        vpnSdk = VpnSdkImpl.Factory.create(app, config);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void loginListsSearchesAndLogoutClearsTheSession() {
        VpnSessionRepository session = new VpnSessionRepository(vpnSdk);
        // blockingAwait finishes the login before the assertions read the config, and it rethrows
        // any login error so the test fails there.
        session.login(new Credentials("alice", "alice-pass")).blockingAwait();
        assertNotNull(vpnSdk.getConfig().getAccessToken());
        assertEquals("vpn-alice-7f3a", vpnSdk.getConfig().getUsername());
        assertEquals("alice@example.com", vpnSdk.getVpnAccountInfo().getEmail());

        List<String> pops = new ArrayList<>();
        for (VpnPop pop : RxConvert.toSingle(vpnSdk.observeLocations()).blockingGet()) {
            pops.add(pop.getCountry() + "/" + pop.getCity() + "/" + pop.getName());
        }
        // The expected list is ordered by country and then by city within a country, so Chicago
        // comes before New York under United States.
        assertEquals(Arrays.asList("Germany/Frankfurt/de-fra", "Japan/Tokyo/jp-tyo", "UK/London/uk-lon",
                "United States/Chicago/us-chi", "United States/New York/us-nyc"), pops);

        List<String> found = new ArrayList<>();
        for (VpnPop pop : RxConvert.toSingle(vpnSdk.observeHosts("an")).blockingGet()) {
            found.add(pop.getName());
        }
        // Neither expected name contains "an", but their countries do (Germany, Japan), as does
        // Frankfurt; no other pop's country, city or name contains it, so the search matches on
        // more than the name.
        assertEquals(Arrays.asList("de-fra", "jp-tyo"), found);

        VpnProtocolRepository protocols = new VpnProtocolRepository(vpnSdk);
        List<Integer> ports = new ArrayList<>();
        for (Port port : protocols.getPorts(Transport.TCP, false).blockingGet()) {
            ports.add(port.getPort());
        }
        assertEquals(Arrays.asList(443), ports);

        session.logout().blockingAwait();
        // After logout the token and user name are null, but the account email is the empty string
        // rather than null.
        assertNull(vpnSdk.getConfig().getAccessToken());
        assertNull(vpnSdk.getConfig().getUsername());
        assertEquals("", vpnSdk.getVpnAccountInfo().getEmail());

        // With no session left, a token refresh logs in with the credentials it is given.
        assertNotNull(RxConvert.toSingle(vpnSdk.refreshToken("alice", "alice-pass")).blockingGet().getAccessToken());
    }

    @Test
    public void aSearchRanksNamesThatContainTheQueryBeforeThoseThatDoNot() {
        // "zambia" contains "am" and "chad" does not, so zambia ranks first; swapping the two
        // names flips the sign of the result.
        assertTrue(QueryComparison.compareByQuery("zambia", "chad", "am") < 0);
        assertTrue(QueryComparison.compareByQuery("chad", "zambia", "am") > 0);
    }
}
