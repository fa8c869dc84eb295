/*
 * Drives HomeActivity against an ApiStandIn that AppStart starts from a data directory, after the
 * graph's own VpnSdk has logged in, so the activity starts with a session.
 * VpnServicesHost.runUntil pumps pending work until a condition holds, and every step waits on
 * visible state such as row counts or label texts rather than on fixed delays. The list helpers
 * read each row through whichever name view its layout has, so country, city and recent rows can
 * be told apart. loginAgainst leaves the started server in api, and tearDown stops it.
 */
package com.velvivia.consumervpn.presentation.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velvivia.consumervpn.presentation.AppStart;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.events.EventRelay;
import com.velvivia.consumervpn.presentation.mvp.expiredaccount.ExpiredAccountDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;
import org.vpn.surf.R;

import app.rx.ext.RxConvert;
import stubs.api.ApiStandIn;
import vpn.sdk.VpnSdk;
import vpn.sdk.VpnServicesHost;

/**
 * The home screen of an account logged in against the API stand-in: the stand-in's countries and
 * cities, a city chosen and connected to, disconnected; and an account past its subscription's end.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStandIn api;

    /** Points the SDK of the app's graph at the stand-in (AppStart's) and logs in with it. */
    private void loginAgainst(File data, String username, String password) throws Exception {
        api = AppStart.startStandIn(data);
        // The SDK comes from the component's provider field by reflection, so the login goes
        // through the same provider the activity's dependencies are drawn from.
        Provider<VpnSdk> graphSdk = ReflectionHelpers.getField(ComponentHolder.INSTANCE.getComponent(), "apiClientProvider");
        // Blocks until the login completes, so the session exists before any activity is built.
        RxConvert.toSingle(graphSdk.get().login(username, password)).blockingGet();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Labels each row currently attached to the RecyclerView, in screen order: nameTextView or
     * cityName when the row has one, otherwise cityTextView plus " (recent)", so a recent
     * Frankfurt entry reads "Frankfurt (recent)". Only bound children count, which is why the
     * first test asks for a tall screen.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.nameTextView);
            if (name == null) {
                name = row.findViewById(R.id.cityName);
            }
            rows.add(name != null ? name.getText().toString()
                    : ((TextView) row.findViewById(R.id.cityTextView)).getText() + " (recent)");
        }
        return rows;
    }

    /**
     * Returns the first attached row whose nameTextView or cityName text equals name, so recent
     * rows are never matched. A miss fails with the current labels in the message.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.nameTextView) != null ? row.findViewById(R.id.nameTextView) : row.findViewById(R.id.cityName);
            if (text != null && text.getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError(name + " not in " + rows(list));
    }

    private static String text(Activity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for every row of the list
    public void listsTheStandInsCitiesConnectsToTheChosenOneAndDisconnects() throws Exception {
        loginAgainst(new File("stubs/data"), "alice", "alice-pass");
        VpnServicesHost host = new VpnServicesHost(app);
        // Home fetches the server list again on its start and tells so through the event relay;
        // connecting waits for it (the refetch rewrites the servers the connection looks up).
        Provider<EventRelay<Event.Empty>> relay = ReflectionHelpers.getField(ComponentHolder.INSTANCE.getComponent(), "eventRelayProvider");
        AtomicBoolean refetched = new AtomicBoolean();
        // Subscribed before HomeActivity is built, so the event sent on its start is not missed,
        // and any event on the relay sets the flag.
        relay.get().observe().subscribe(event -> refetched.set(true));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.serversRecyclerView);
        host.runUntil(refetched::get);

        host.runUntil(() -> list.getChildCount() > 1);
        assertEquals(List.of("Fastest location", "Germany", "Japan", "UK", "United States"), rows(list));
        // A country's cities are inserted right after it, so expanding United States, the last
        // country, takes the list from 5 rows to 7.
        row(list, "United States").findViewById(R.id.citiesButton).performClick();
        host.runUntil(() -> list.getChildCount() > 5);
        assertEquals(List.of("Fastest location", "Germany", "Japan", "UK", "United States", "Chicago", "New York"), rows(list));
        // Chicago's servers are all in or near maintenance (the SDK would fall back to New York):
        // Frankfurt is chosen.
        row(list, "Germany").findViewById(R.id.citiesButton).performClick();
        // Germany's cities are inserted after Germany, so the count passes 7, and the lookup below
        // goes by name, not position.
        host.runUntil(() -> list.getChildCount() > 7);
        row(list, "Frankfurt").performClick();
        // Choosing a city both sets the location label and adds a recent entry; the test waits for
        // each before connecting.
        host.runUntil(() -> text(home, R.id.locationTextView).equals("Frankfurt, Germany"));
        host.runUntil(() -> rows(list).contains("Frankfurt (recent)"));

        // The VPN permission is asked first; connecting follows its grant.
        Intent permissionDialog = new Intent("com.android.vpndialogs.ConfirmDialog");
        // With a prepare result set, the shadowed VpnService.prepare returns this intent, so the
        // connect button has to start it for a result instead of connecting.
        ShadowVpnService.setPrepareResult(permissionDialog);
        home.findViewById(R.id.connectButton).performClick();
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(permissionDialog.getAction(), asked.getAction());
        // Cleared before the result arrives, so the prepare call made after the grant returns null
        // and connecting goes ahead.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, null);

        host.runUntil(() -> text(home, R.id.connectionStateTextView).equals("Connected"));
        host.runUntil(() -> text(home, R.id.locationTextView).equals("Frankfurt, Germany"));
        assertEquals("Disconnect", text(home, R.id.connectButton));

        home.findViewById(R.id.connectButton).performClick();
        host.runUntil(() -> text(home, R.id.connectionStateTextView).equals("Disconnected"));
        assertEquals("Connect", text(home, R.id.connectButton));
    }

    @Test
    public void anAccountPastItsSubscriptionsEndGetsTheExpiredAccountDialog() throws Exception {
        // bob's subscription (ended, so the API refuses his login) is moved to end two seconds after the login.
        long end = System.currentTimeMillis() / 1000 + 2;
        // The login succeeds because the end still lies ahead. The loop then waits until the whole
        // second end has passed: with end 1002, it exits only once the clock reads 1003 s.
        loginAgainst(AppStart.standInData("1577836800", String.valueOf(end)), "bob", "bob-pass");
        while (System.currentTimeMillis() / 1000 <= end) {
            Thread.sleep(100);
        }

        // Built only after the end has passed, so whatever home reads of the account on start is
        // already expired.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new VpnServicesHost(app).runUntil(() ->
                home.getSupportFragmentManager().findFragmentByTag("org.vpn.surf:ExpiredAccountDialog") != null);
        ExpiredAccountDialogFragment dialog = (ExpiredAccountDialogFragment)
                home.getSupportFragmentManager().findFragmentByTag("org.vpn.surf:ExpiredAccountDialog");
        assertTrue(dialog.getDialog().isShowing());
        // Cancel closes home.
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Drains the main looper so the work queued by the click runs before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
