/*
 * Builds UpdateAll by hand from real stores, DAOs, list clients and an OkHttp-based caller over a
 * file-backed schema, then checks its effect with plain SQL on the opened database. setUp starts
 * ApiStandIn on a free port, builds the SdkConfig from its URL, opens the database and assembles
 * UpdateAll. Each test then blocks on one of UpdateAll's entry points, and tearDown stops the
 * server and closes the database. One SharedPreferences instance backs authStore, languagePrefs
 * and the login's account prefs. The token that login() stores in authStore is the one the
 * authorized fetcher reads on later calls.
 */
package app.usecase.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.cyvano.vpn.http.api.model.auth.ResponseError;
import com.velvivia.consumervpn.presentation.AppStart;

import java.io.File;
import java.util.Collections;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.error.LoginErrorFunctionFactory;
import app.account.exception.TokenAuthException;
import app.account.login.AccountInfoUpdaterFactory;
import app.account.login.LoginApiCallerFactory;
import app.account.login.LoginInteractorFactory;
import app.account.login.LoginRequestManagerFactory;
import app.api.ApiService;
import app.api.DeviceInfo;
import app.cache.dao.CapacityDaoFactory;
import app.cache.dao.PopDaoFactory;
import app.cache.dao.ProtocolDaoFactory;
import app.cache.dao.ServerDaoFactory;
import app.core.vpn.common.db.function.LanguageFunction;
import app.core.vpn.common.db.store.CapacityStoreFactory;
import app.core.vpn.common.db.store.ProtocolStoreFactory;
import app.core.vpn.common.db.store.StoreRegistry;
import app.core.vpn.common.db.store.ServerStoreFactory;
import app.core.vpn.common.db.store.PopStoreFactory;
import app.core.vpn.service.request.AuthRequestExecutorFunction;
import app.database.DatabaseProvider;
import app.database.MigrationRunner;
import app.database.SqlDatabase;
import app.database.TableSchema;
import app.http.ConfigurationSource;
import app.http.ConfigurationSourceFactory;
import app.http.HttpCaller;
import app.http.HttpCallerFactory;
import app.http.InterceptedFetcher;
import app.http.NetworkFetcherFactory;
import app.http.ResponseBodyMapper;
import app.network.ConnectivityNetworkState;
import app.prefs.AccountPrefsFactory;
import app.prefs.AuthStore;
import app.prefs.AuthStoreFactory;
import app.prefs.LanguagePrefs;
import app.sdk.vpn.api.client.error.ProtocolErrorFunction;
import app.sdk.vpn.api.client.error.ServerErrorFunction;
import app.search.update.ServerUpdaterFactory;
import app.search.update.CapacityUpdaterFactory;
import app.search.update.ProtocolUpdaterFactory;
import app.search.update.PopUpdaterFactory;
import app.vpn.di.AuthRequestExecutorModule;
import app.vpn.di.AuthRequestExecutorModule_ProvideFactory;
import app.vpn.migration.ProtocolExpansionMigration;
import app.vpn.servers.ProtocolListClient;
import app.vpn.servers.ServerListClient;
import app.vpn.servers.ServerListLoader;
import app.vpn.update.ApiSeedFunction;
import app.vpn.update.ApiUpdateFunction;
import app.vpn.update.DiskSeedFunction;
import app.vpn.update.ProtocolUpdateFunction;
import app.vpn.update.ServerUpdateFunction;
import app.vpn.update.UpdateAllFunction;
import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;
import platform.kit.vpn.data.database.table.CityTable;
import platform.kit.vpn.data.database.table.CountryTable;
import platform.kit.vpn.data.database.table.PopTable;
import platform.kit.vpn.data.database.table.PopVisitsTable;
import platform.kit.vpn.data.database.table.ProtocolTable;
import platform.kit.vpn.data.database.table.ServerProtocolTable;
import platform.kit.vpn.data.database.table.ServerTable;
import stubs.api.ApiStandIn;
import vpn.sdk.config.SdkConfig;

/**
 * The server and protocol lists reach the database through UpdateAll, built as DaggerVpnSdkComponent
 * builds it: from the API stand-in after a login (also with a protocol that has no cipher), from the
 * bundled seed with the API down, and a locale change renames the countries.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAllTest {

    /**
     * The no-cipher test replaces this server and restarts it on the same port, so the config
     * built in setUp still reaches it.
     */
    private ApiStandIn api;
    private Application context;
    private SdkConfig config;
    private SharedPreferences prefs;
    private HttpCaller httpCaller;
    private AuthStore authStore;
    private LanguagePrefs languagePrefs;
    private DatabaseProvider databaseProvider;
    /**
     * Opened once in setUp and read by value(); tearDown closes it.
     */
    private SqlDatabase db;
    private UpdateAll updateAll;

    @Before
    public void setUp() throws Exception {
        // The relative path resolves against the JVM's working directory.
        api = new ApiStandIn(new File("stubs/data"));
        // Port 0 lets the server take any free port, so config is built only after start, once
        // baseUrl() carries that port.
        api.start(0);
        context = RuntimeEnvironment.getApplication();
        config = new SdkConfig.Builder("surf", "test-api-key", "").apiHost(api.baseUrl() + "/v3%s").build();
        // Shared by authStore, languagePrefs and login(), so a token or locale written through one
        // is seen by the others.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        OkHttpClient client = new OkHttpClient();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A real OkHttpClient is used, so requests go over the loopback to the running server.
        httpCaller = HttpCallerFactory.newInstance(client, new ConnectivityNetworkState(connectivity));
        authStore = AuthStoreFactory.newInstance(context, prefs);
        languagePrefs = new LanguagePrefs(prefs);

        // The schema as VpnSdkModule registers it.
        TableSchema schema = new TableSchema("vpnsdk_db", 2);
        schema.addTable(new ServerTable());
        schema.addTable(new PopTable());
        schema.addTable(new CountryTable());
        schema.addTable(new CityTable());
        schema.addTable(new ProtocolTable());
        schema.addTable(new ServerProtocolTable());
        schema.addTable(new PopVisitsTable());
        databaseProvider = new DatabaseProvider(context, schema,
                new MigrationRunner(Collections.singletonList(new ProtocolExpansionMigration())));
        // getDatabase() is an Rx stream; toBlocking().single() waits for its one emission and
        // fails if it emits none or more than one.
        db = databaseProvider.getDatabase().toBlocking().single();
        updateAll = updateAll();
    }

    /** DaggerVpnSdkComponent's updateManager(), storeRegistry() and the providers they read. */
    private UpdateAll updateAll() {
        // Each Provider returns the one instance made in setUp, so every store and updater works
        // on the same database, as a scoped binding would.
        Provider<DatabaseProvider> database = () -> databaseProvider;
        // languagePrefs serves as DeviceInfo for PopStoreFactory, so the language and country set
        // in the locale test reach the pop store.
        Provider<DeviceInfo> deviceInfo = () -> languagePrefs;
        // DoubleCheck.lazy creates each store on its first get() and hands back that same store
        // afterwards.
        StoreRegistry storeRegistry = new StoreRegistry(
                DoubleCheck.lazy(ServerStoreFactory.create(database, ServerUpdaterFactory.create(ServerDaoFactory.getInstance(), database), ServerDaoFactory.getInstance())),
                DoubleCheck.lazy(PopStoreFactory.create(PopUpdaterFactory.create(PopDaoFactory.getInstance(), database), database, PopDaoFactory.getInstance(), deviceInfo)),
                DoubleCheck.lazy(ProtocolStoreFactory.create(ProtocolUpdaterFactory.create(ProtocolDaoFactory.getInstance(), database))),
                DoubleCheck.lazy(CapacityStoreFactory.create(CapacityUpdaterFactory.create(database, CapacityDaoFactory.getInstance()))));
        // Both list clients share this fetcher, which runs each request through
        // AuthRequestExecutorFunction with httpCaller and authStore.
        InterceptedFetcher<ResponseError> authorizedFetcher = new InterceptedFetcher<>(
                AuthRequestExecutorModule_ProvideFactory.proxyProvideAuthRequestExecutor(new AuthRequestExecutorModule(),
                        new AuthRequestExecutorFunction(httpCaller, authStore)), new ResponseBodyMapper());
        ConfigurationSource<ApiService> apiConfiguration = ConfigurationSourceFactory.<ApiService>newInstance(config);
        ProtocolListClient protocols = new ProtocolListClient(apiConfiguration, authorizedFetcher, new ProtocolErrorFunction());
        ServerListClient servers = new ServerListClient(apiConfiguration, authorizedFetcher, new ServerErrorFunction());
        // One UpdateAllFunction is shared by the API update, the API seed and the disk seed, so
        // lists from the network and from the bundle go through the same store writes.
        UpdateAllFunction updateAllFunction = new UpdateAllFunction(storeRegistry);
        return new UpdateAll(databaseProvider,
                new ApiUpdateFunction(protocols, servers, updateAllFunction),
                new ServerUpdateFunction(servers, storeRegistry),
                new ProtocolUpdateFunction(protocols, storeRegistry),
                new ApiSeedFunction(protocols, servers, updateAllFunction),
                new DiskSeedFunction(context, updateAllFunction, new ServerListLoader()),
                new LanguageFunction(languagePrefs));
    }

    /**
     * Builds the login interactor from its generated factories and blocks until login() emits. The
     * same authStore goes to the account updater, so the session it records is the one the list
     * requests read.
     */
    private void login() {
        Provider<SharedPreferences> prefsProvider = () -> prefs;
        Provider<ApiService> configProvider = () -> config;
        LoginInteractorFactory.create(
                LoginRequestManagerFactory.create(ConfigurationSourceFactory.create(configProvider), () -> languagePrefs),
                LoginApiCallerFactory.create(NetworkFetcherFactory.create(() -> httpCaller, ResponseBodyMapper::new), LoginErrorFunctionFactory.create()),
                AccountInfoUpdaterFactory.create(() -> authStore, AccountPrefsFactory.create(prefsProvider)::get))
                .get().login("alice", "alice-pass").toBlocking().single();
    }

    @After
    public void tearDown() throws Exception {
        // The server stops before the database closes; neither depends on the other here.
        api.stop();
        db.close();
    }

    @Test
    public void afterALoginTheDatabaseHoldsTheStandInsLists() {
        // Without this login, authStore holds no token for the authorized fetcher to send.
        login();

        // updateAfterLogin emits one Boolean, and the test requires it to be true.
        assertTrue(updateAll.updateAfterLogin().toBlocking().single());

        assertEquals("10", value("SELECT COUNT(*) FROM server_table"));
        // Only the API schedules maintenance (3 h from now); the bundled seed has none.
        assertTrue(Long.parseLong(value("SELECT server_status_table_scheduled FROM server_status_table"
                + " WHERE server_status_table_server_name = ?", "us-chi-02")) > System.currentTimeMillis() / 1000);
        assertEquals("5", value("SELECT COUNT(*) FROM pop_table"));
        // SQLite's || joins the three columns with spaces, so one assertion checks the city,
        // country name and country code together.
        assertEquals("Frankfurt Germany DE", value("SELECT pop_table_city || ' ' || pop_table_country || ' ' || pop_table_country_code"
                + " FROM pop_table WHERE pop_table_name = ?", "de-fra"));
        assertEquals("6", value("SELECT COUNT(*) FROM protocol_table"));
        assertEquals("44", value("SELECT COUNT(*) FROM server_protocol_table"));
        // Reads one capacity from the server-to-protocol join rows, for a single server and
        // protocol id pair.
        assertEquals("88", value("SELECT server_protocol_table_capacity FROM server_protocol_table"
                + " WHERE server_protocol_table_server_name = ? AND server_protocol_table_protocol_id = 5", "us-nyc-02"));
    }

    @Test
    public void aProtocolWithoutACipherIsStoredWithTheRest() throws Exception {
        // The port is kept so the apiHost already built into config still points at the new
        // server.
        int port = api.getPort();
        api.stop();
        // standInData copies stubs/data and replaces each quoted occurrence of that cipher name
        // with a JSON null. The new server then answers with a protocol whose cipher is null.
        api = new ApiStandIn(AppStart.standInData("\"aes256-sha256-modp2048\"", "null"));
        api.start(port);
        // The login comes after the restart, so it is answered by the edited data.
        login();

        assertTrue(updateAll.updateAfterLogin().toBlocking().single());

        // The count is unchanged, so a null cipher does not drop the protocol.
        assertEquals("6", value("SELECT COUNT(*) FROM protocol_table"));
        // value() reads only the first matching row.
        assertEquals("ikev2", value("SELECT protocol_table_name FROM protocol_table WHERE protocol_table_cipher IS NULL"));
    }

    @Test
    public void withTheApiDownTheDiskSeedFillsTheDatabase() {
        // The server is stopped before anything is called and no login is made, so every API
        // request fails to connect.
        api.stop();

        // The update must still report true; the test's name attributes the rows to
        // DiskSeedFunction's bundled lists.
        assertTrue(updateAll.updateAfterLogin().toBlocking().single());

        assertEquals("10", value("SELECT COUNT(*) FROM server_table"));
        // Zero here, where the API test expects a future time, marks the row as written from the
        // seed.
        assertEquals("0", value("SELECT server_status_table_scheduled FROM server_status_table"
                + " WHERE server_status_table_server_name = ?", "us-chi-02"));
        assertEquals("5", value("SELECT COUNT(*) FROM pop_table"));
        assertEquals("6", value("SELECT COUNT(*) FROM protocol_table"));
        assertEquals("44", value("SELECT COUNT(*) FROM server_protocol_table"));
    }

    /**
     * toBlocking().single() rethrows the stream's error, and JUnit passes the test only if it is
     * of this type.
     */
    @Test(expected = TokenAuthException.Expired.class)
    public void aRefusedTokenFailsThePeriodicUpdateWithTheErrorTheSdkRefreshesOn() {
        // This token never came from a login, so the server has no session for it.
        authStore.setAccessToken("not-a-token");

        // This is the periodic path, not updateAfterLogin.
        updateAll.updateAll().toBlocking().single();
    }

    @Test
    public void aLocaleChangeRenamesTheCountries() {
        // Its result is not checked; the call only fills pop_table so the English country name can
        // be read first.
        updateAll.updateAfterLogin().toBlocking().single();
        assertEquals("Germany", value("SELECT pop_table_country FROM pop_table WHERE pop_table_country_code = 'DE'"));

        // As VpnSdkImpl.setLocale does: the device info first, then the update.
        languagePrefs.setLanguage("de");
        languagePrefs.setCountry("DE");
        // updateForLocale runs after both setters, so it reads the new language and country
        // through the DeviceInfo provider.
        assertTrue(updateAll.updateForLocale().toBlocking().single());

        assertEquals("Deutschland", value("SELECT pop_table_country FROM pop_table WHERE pop_table_country_code = 'DE'"));
        // A second country is checked as well, so more than one row must have been renamed.
        assertEquals("Vereinigte Staaten", value("SELECT pop_table_country FROM pop_table WHERE pop_table_country_code = 'US'"));
    }

    /**
     * Returns the first column of the first row as text. moveToFirst's result is not checked, so
     * an empty result makes getString fail rather than return null.
     */
    private String value(String sql, String... args) {
        // args bind to the ? placeholders in order.
        Cursor cursor = db.rawQuery(sql, args);
        try {
            cursor.moveToFirst();
            return cursor.getString(0);
        } finally {
            // Runs even when getString throws, so the cursor is closed on every path.
            cursor.close();
        }
    }
}
