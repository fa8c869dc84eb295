/*
 * Walks the launch path with AppStart helpers against a freshly started ApiStandIn, with RxJava's
 * io scheduler replaced by trampoline so that io work runs on the calling thread. logIn fills both
 * fields, taps the button and lets AppStart.idle drain pending work. The error label and the
 * application's record of started activities then show each outcome.
 */
package com.velvivia.consumervpn.presentation.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velvivia.consumervpn.presentation.AppStart;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.vpn.surf.R;

import stubs.api.ApiStandIn;

/**
 * From the launcher against the API stand-in: no session shows login, a refused login shows the
 * app's error and stays, a good one goes home, and the next start goes home at once.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs io work synchronously, so the login result is already on screen when
        // logIn returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        api = AppStart.startStandIn();
    }

    @After
    public void tearDown() {
        api.stop();
        // Also drops the io handler, so later test classes get the normal scheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void fromTheLauncherAWrongPasswordStaysAndAGoodLoginReachesHome() throws Exception {
        // With no session stored yet, the launcher route ends on LoginActivity.
        Activity login = AppStart.follow(AppStart.start(AppStart.launcherIntent()));
        assertTrue(login instanceof LoginActivity);

        logIn(login, "alice", "wrong");
        assertError(login, R.string.login_error_credentials);
        assertFalse(login.isFinishing());
        // Null means the refused login started no activity.
        assertNull(nextStarted());

        logIn(login, "alice", "alice-pass");
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A second launch after the good login goes straight home, which shows the session was
        // kept.
        AppStart.start(AppStart.launcherIntent());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aBlockedOrExpiredAccountAndEmptyFieldsEachShowTheirError() throws Exception {
        Activity login = AppStart.follow(AppStart.start(AppStart.launcherIntent()));

        // Empty fields are refused with their own message before the blocked and expired accounts
        // are tried.
        logIn(login, "", "");
        assertError(login, R.string.login_error_empty_fields);

        logIn(login, "mallory", "mallory-pass");
        assertError(login, R.string.login_error_blocked);
        logIn(login, "bob", "bob-pass");
        assertError(login, R.string.login_error_expired);
        // None of the three attempts started an activity.
        assertNull(nextStarted());
    }

    private static void logIn(Activity login, String username, String password) {
        ((EditText) login.findViewById(R.id.login_username)).setText(username);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        AppStart.idle();
    }

    /**
     * Compares against the string resource as the activity resolves it, so the check follows the
     * current locale's text.
     */
    private static void assertError(Activity login, int message) {
        TextView error = login.findViewById(R.id.login_error);
        assertEquals(login.getString(message), error.getText().toString());
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
