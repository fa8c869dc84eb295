/*
 * Opens ContactSupportActivity from the intent FeatureNavigator starts, then checks the intents
 * the screen sends, read back from the application shadow. setUp makes io work synchronous,
 * re-initialises logback for this test, and registers an activity for mailto SENDTO intents so
 * that such an intent resolves. The diagnostics test writes a log line and stores credentials
 * before opening the screen, so the mail body can carry both.
 */
package com.velvivia.consumervpn.presentation.features.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.util.ContextInitializer;

import com.velvivia.consumervpn.presentation.di.module.DataModule;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.slf4j.LoggerFactory;
import org.vpn.surf.R;

import app.comment.api.EmptyCommentException;
import app.data.model.Credentials;
import app.log.Log;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Contact support as settings opens it (FeatureNavigator.navigateToContactSupport): the message goes
 * to the support address in an e-mail with the account and the app's diagnostics log, which the log
 * tree wrote; the tapped address opens an e-mail to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSupportActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
		// logback reads assets/logback.xml once per class loader; each test has its own files dir.
		LoggerContext logback = (LoggerContext) LoggerFactory.getILoggerFactory();
		logback.reset();
		new ContextInitializer(logback).autoConfig();
		// An e-mail app on the device
		ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// Only SENDTO intents with the default category and mailto data match this filter.
		filter.addDataScheme("mailto");
		ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
		// The activity has to be known to the package manager before a filter can be attached to
		// it.
		packageManager.addActivityIfNotPresent(mail);
		packageManager.addIntentFilterForActivity(mail, filter);
	}

	@After
	public void resetSchedulers() {
		RxJavaPlugins.reset();
	}

	/**
	 * Builds a plain host, lets the navigator start the support intent on it, and builds the
	 * support screen from that exact intent, extras included.
	 */
	private ContactSupportActivity openFromSettings() {
		AppCompatActivity settingsHost = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		new FeatureNavigator(settingsHost).navigateToContactSupport();
		Intent opened = shadowOf(settingsHost).getNextStartedActivity();
		return Robolectric.buildActivity(ContactSupportActivity.class, opened).setup().get();
	}

	private void send(ContactSupportActivity screen, String message) {
		((EditText) screen.findViewById(R.id.supportMessage)).setText(message);
		screen.findViewById(R.id.supportSendButton).performClick();
		// Drains the main looper so the work posted by the send runs and starts its intent before
		// the caller reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aMessageGoesToTheSupportAddressWithTheDiagnosticsLog() {
		// Logged before the screen opens, so the diagnostics log already holds this line when the
		// message is put together.
		Log.Logger.info("Completed updating servers in database from API");
		DataModule data = new DataModule();
		// Stored through the app's own repository, preferences and Gson, so the screen finds the
		// account the same way the app would.
		data.provideCredentialsRepository(app, data.provideCredentialsSharedPreferences(app), data.provideDefaultGson())
				.saveCredentials(new Credentials("alice", "alice-pass"));
		ContactSupportActivity screen = openFromSettings();

		send(screen, "The VPN drops every few minutes.");

		Intent email = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		// The address travels in EXTRA_EMAIL, and the mailto URI stays bare.
		assertEquals("mailto:", email.getDataString());
		assertArrayEquals(new String[]{app.getString(R.string.support_email)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		String text = email.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("The VPN drops every few minutes."));
		assertTrue(text, text.contains("Account: alice"));
		assertTrue(text, text.contains("INFO  Completed updating servers in database from API"));
	}

	@Test
	public void withoutADiagnosticsLogTheMessageStillGoes() {
		// delete must return true, so the log file has to exist here; logback, set up in setUp,
		// created it in this test's files directory.
		assertTrue(new File(app.getFilesDir(), "log/local_diagnostics.txt").delete());

		send(openFromSettings(), "Help");

		// Only the first line is compared: the message leads the body, and nothing after it is
		// checked when there is no log.
		assertEquals("Help", shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).split("\n")[0]);
	}

	@Test
	public void anEmptyMessageShowsTheErrorAndSendsNothing() {
		ContactSupportActivity screen = openFromSettings();

		// Spaces alone count as empty, so the screen shows EmptyCommentException's message and
		// starts no intent.
		send(screen, "  ");

		TextView error = screen.findViewById(R.id.supportError);
		assertEquals(new EmptyCommentException().getMessage(), error.getText().toString());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void tappingTheAddressOpensAnEmailToIt() {
		openFromSettings().findViewById(R.id.supportEmailAddress).performClick();

		Intent email = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		// Here the address sits in the URI itself, unlike the send flow.
		assertEquals("mailto:" + app.getString(R.string.support_email), email.getDataString());
	}

	@Test
	public void theSupportWebsiteDialogOpensTheSite() {
		ContactSupportActivity screen = openFromSettings();

		screen.findViewById(R.id.supportWebsiteButton).performClick();
		// The website button shows a dialog fragment; idling commits it so it can be found by its
		// tag.
		shadowOf(Looper.getMainLooper()).idle();
		SupportDialogFragment dialog = (SupportDialogFragment) screen.getSupportFragmentManager()
				.findFragmentByTag(SupportDialogFragment.Companion.getTag());
		((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Only the positive button leads to the site's VIEW intent, which is checked below.
		shadowOf(Looper.getMainLooper()).idle();

		Intent site = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals(app.getString(R.string.support_website_url), site.getDataString());
	}
}
