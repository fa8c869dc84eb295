/*
 * Drives LoginInteractor against an ApiStandIn server that serves stubs/data. Each test then reads
 * what the login or refresh left in AuthStore and AccountPrefs. setUp starts the server and builds
 * the whole chain fresh from factories with hand-written providers, and tearDown stops the server.
 */
package app.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import java.io.File;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.error.LoginErrorFunctionFactory;
import app.account.exception.SdkSessionExpiredException;
import app.api.ApiService;
import app.api.AuthInfo;
import app.api.ConnectionMonitor;
import app.api.DeviceInfo;
import app.http.ConfigurationSourceFactory;
import app.http.HttpCallerFactory;
import app.http.NetworkFetcherFactory;
import app.http.ResponseBodyMapper;
import app.network.ConnectivityNetworkState;
import app.prefs.AccountPrefs;
import app.prefs.AccountPrefsFactory;
import app.prefs.AuthStore;
import app.prefs.AuthStoreFactory;
import app.prefs.LanguagePrefsFactory;
import okhttp3.OkHttpClient;
import stubs.api.ApiStandIn;
import vpn.sdk.config.SdkConfig;

/**
 * Login and refresh against the API stand-in, through the login classes joined as DaggerVpnSdkComponent
 * joins them, and read back through the stores the SDK reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInteractorTest {

    private ApiStandIn api;
    private AuthStore authStore;
    private AccountPrefs accountPrefs;
    private LoginInteractor loginInteractor;

    @Before
    public void setUp() throws Exception {
        api = new ApiStandIn(new File("stubs/data"));
        api.start(0);
        Application context = RuntimeEnvironment.getApplication();
        // %s in the host template marks where request paths go, after the /v3 segment of the local
        // server's base URL.
        SdkConfig config = new SdkConfig.Builder("surf", "test-api-key", "")
                .apiHost(api.baseUrl() + "/v3%s").build();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Each provider returns the single instance built here, so every factory works on the same
        // preferences, context and config.
        Provider<SharedPreferences> prefsProvider = () -> prefs;
        Provider<Context> contextProvider = () -> context;
        // The SdkConfig itself is supplied wherever an ApiService is asked for.
        Provider<ApiService> configProvider = () -> config;
        Provider<DeviceInfo> deviceInfoProvider = LanguagePrefsFactory.create(prefsProvider)::get;
        OkHttpClient client = new OkHttpClient();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        HttpCallerFactory httpCaller = HttpCallerFactory.create(() -> client, () -> new ConnectivityNetworkState(connectivity));
        // These two stores sit in fields and are also handed to the updater through providers, so
        // the assertions read the same objects the login writes to.
        authStore = AuthStoreFactory.create(contextProvider, prefsProvider).get();
        accountPrefs = AccountPrefsFactory.create(prefsProvider).get();
        Provider<AuthInfo> authInfoProvider = () -> authStore;
        Provider<ConnectionMonitor> accountInfoProvider = () -> accountPrefs;
        // The interactor joins a request manager built from config and device info, an API caller
        // on top of the HTTP caller with its error mapping, and an updater over the two stores.
        loginInteractor = LoginInteractorFactory.create(
                LoginRequestManagerFactory.create(ConfigurationSourceFactory.create(configProvider), deviceInfoProvider),
                LoginApiCallerFactory.create(NetworkFetcherFactory.create(httpCaller, ResponseBodyMapper::new), LoginErrorFunctionFactory.create()),
                AccountInfoUpdaterFactory.create(authInfoProvider, accountInfoProvider)).get();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void loginStoresTheSessionAndAccountThatTheReadersReadBack() {
        // toBlocking().single() waits for the one response and rethrows any error, so a failed
        // login fails the test at this line.
        LoginResponse response = loginInteractor.login("alice", "alice-pass").toBlocking().single();

        assertEquals(response.getAccessToken(), authStore.getAccessToken());
        assertEquals(response.getRefreshToken(), authStore.getRefreshToken());
        assertEquals(response.getAccessTokenExpiry(), authStore.getAccessExpireEpoch());
        assertEquals(4102444800L, authStore.getEndEpoch());
        // Checked only for being above 0, not against a fixed value.
        assertTrue(authStore.getAccountUpdatedAt() > 0);
        // The account's VPN credentials, stored encrypted with the native key.
        assertEquals("vpn-alice-7f3a", authStore.getUsername());
        assertEquals("Tq8vZ2mKx4", authStore.getPassword());
        assertEquals("alice@example.com", accountPrefs.getEmail());
        // The same end value is expected in both stores, so one login must write it into each.
        assertEquals(4102444800L, accountPrefs.getSubscriptionEnd());
        assertEquals(1, accountPrefs.getAccountType());
        assertEquals(1, accountPrefs.getAccountStatus());
    }

    @Test
    public void wrongPasswordEndsTheSessionAndStoresNothing() {
        try {
            // fail runs only if login returns; the rejection has to arrive as
            // SdkSessionExpiredException, and any other exception fails the test.
            loginInteractor.login("alice", "wrong").toBlocking().single();
            fail("login with a wrong password succeeded");
        } catch (SdkSessionExpiredException expected) {
            // A null token after the error shows that the rejected login stored nothing.
            assertNull(authStore.getAccessToken());
        }
    }

    @Test
    public void onlyATokenWithin72HoursOfItsExpiryIsRefreshed() {
        loginInteractor.login("alice", "alice-pass").toBlocking().single();
        // Kept so that the end of the test can show the refresh replaced it.
        String oldToken = authStore.getAccessToken();
        // The stand-in's tokens live 7 days.
        assertTrue(SessionExpiry.isExpiryBeyond72Hours(authStore.getAccessExpireEpoch()));

        // Sets the expiry to now plus 71 × 3600 = 255600 seconds, one hour inside the 72-hour
        // window, so the check turns false.
        authStore.setAccessExpireEpoch(System.currentTimeMillis() / 1000 + 71 * 3600);
        assertFalse(SessionExpiry.isExpiryBeyond72Hours(authStore.getAccessExpireEpoch()));
        // The result is not used; the test reads the outcome from the store.
        loginInteractor.refresh(authStore.getRefreshToken(), oldToken).toBlocking().single();

        assertNotEquals(oldToken, authStore.getAccessToken());
        // The new expiry lies beyond 72 hours again, which puts the session back outside the
        // refresh window.
        assertTrue(SessionExpiry.isExpiryBeyond72Hours(authStore.getAccessExpireEpoch()));
    }
}
