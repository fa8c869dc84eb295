package com.velvivia.consumervpn.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.velvivia.consumervpn.data.receivers.VpnReceiver;
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker;
import com.velvivia.consumervpn.presentation.ConsumerApplication;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.di.module.DataModule;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNotificationManager;

import app.data.model.ConnectionState;
import app.data.model.Credentials;
import app.prefs.AuthStore;
import app.prefs.AuthStoreFactory;
import app.rx.ext.RxConvert;
import io.reactivex.schedulers.Schedulers;
import stubs.api.ApiStandIn;
import vpn.sdk.VpnSdkImpl;
import vpn.sdk.VpnServicesHost;
import vpn.sdk.config.SdkConfig;

/**
 * The app as the manifest starts it, logged in against the API stand-in: a connection shows its
 * notification, whose Disconnect action disconnects; the background workers run by WorkManager renew
 * the session and update the server database.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsAndWorkersTest {

    private final ConsumerApplication app = (ConsumerApplication) RuntimeEnvironment.getApplication();
    private ApiStandIn api;
    private VpnServicesHost host;

    @Before
    public void setUp() throws Exception {
        api = new ApiStandIn(new File("stubs/data"));
        api.start(0);
        // The app's graph sends its API calls where res/values/config.xml says (127.0.0.1:8765):
        // through an HTTP proxy setting they reach the stand-in on its free port instead.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(api.getPort()));
        System.setProperty("http.nonProxyHosts", "");
        // What a login stores: the SDK's session and server lists, and the app's credentials.
        SdkConfig config = new SdkConfig.Builder("surf", "test-api-key", "").apiHost(api.baseUrl() + "/v3%s").build();
        // Blocks until the login finishes, so the session and server lists are stored before any
        // test starts.
        RxConvert.toSingle(VpnSdkImpl.Factory.create(app, config).login("alice", "alice-pass")).blockingGet();
        DataModule data = new DataModule();
        data.provideCredentialsRepository(app, data.provideCredentialsSharedPreferences(app), data.provideDefaultGson())
                .saveCredentials(new Credentials("alice", "alice-pass"));
        host = new VpnServicesHost(app);
        // WorkManager outlives each test's application under Robolectric, and the workers an earlier
        // test's login started may wait on that test's main looper for good, holding its threads: this
        // application's own WorkManager, which starts from its Configuration.Provider.
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        api.stop();
    }

    @Test
    public void connectingPostsItsNotificationsWhoseDisconnectActionDisconnects() throws Exception {
        VpnReceiver receiver = new VpnReceiver();
        ComponentHolder.INSTANCE.getComponent().inject(receiver);
        List<ConnectionState> states = new CopyOnWriteArrayList<>();
        // States arrive on an io thread while the test thread reads them, hence the copy-on-write
        // list.
        receiver.service.observeConnectionState().subscribeOn(Schedulers.io()).subscribe(states::add);
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

        receiver.service.connect().subscribeOn(Schedulers.io()).subscribe(() -> {
        }, error -> {
        });

        // Waiting for the connecting title first keeps the next wait from passing before the
        // connection has started.
        host.runUntil(() -> "Connecting…".equals(title(notifications)));
        host.runUntil(() -> states.contains(ConnectionState.CONNECTED) && !"Connecting…".equals(title(notifications)));
        assertEquals("Connected to London, UK", title(notifications));
        // The same notification id that title() reads.
        Notification connected = notifications.getNotification(3399);
        assertEquals("Disconnect", connected.actions[0].title.toString());

        // Sends the action's PendingIntent as a tap on Disconnect would.
        connected.actions[0].actionIntent.send();

        // Only the latest state counts; DISCONNECTED may already be in the list from before the
        // connection.
        host.runUntil(() -> states.get(states.size() - 1) == ConnectionState.DISCONNECTED
                && notifications.getNotification(3399) == null);
    }

    @Test
    public void theServersRefreshWorkerUpdatesTheDatabaseFromTheApi() throws Exception {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("vpnsdk_db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        // Stale lists: the maintenance that only the API schedules is gone.
        db.execSQL("UPDATE server_status_table SET server_status_table_scheduled = 0");

        ServersRefreshWorker.Companion.schedule(WorkManager.getInstance(app));

        // The column is compared with the current time in seconds; a value in the future means the
        // worker wrote the API's maintenance again.
        host.runUntil(() -> maintenance(db, "us-chi-02") > System.currentTimeMillis() / 1000);
        db.close();
    }

    @Test
    public void theTokenRefreshWorkerRenewsAnOldToken() throws Exception {
        AuthStore authStore = AuthStoreFactory.newInstance(app, PreferenceManager.getDefaultSharedPreferences(app));
        String oldToken = authStore.getAccessToken();
        // Within 72 hours of its expiry, the SDK renews the token.
        authStore.setAccessExpireEpoch(System.currentTimeMillis() / 1000 + 71 * 3600);

        TokenRefreshWorker.Companion.schedule(WorkManager.getInstance(app));

        host.runUntil(() -> !oldToken.equals(authStore.getAccessToken()));
        assertNotEquals(oldToken, authStore.getAccessToken());
    }

    private static String title(ShadowNotificationManager notifications) {
        Notification notification = notifications.getNotification(3399);
        // Null while no notification is posted under the id; String.valueOf turns a missing title
        // into "null".
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static long maintenance(SQLiteDatabase db, String server) {
        try (Cursor cursor = db.rawQuery("SELECT server_status_table_scheduled FROM server_status_table"
                + " WHERE server_status_table_server_name = ?", new String[] {server})) {
            // The server's row must exist: on an empty cursor getLong throws.
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }
}
