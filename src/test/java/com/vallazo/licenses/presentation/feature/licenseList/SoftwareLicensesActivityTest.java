/*
 * Opens the software licenses list under Robolectric with RxJava's io scheduler replaced, so
 * loading finishes on the test thread. Each test first initializes LicensesInitializer.INSTANCE
 * with a repository, then opens the list and clicks the first row. An https website launches
 * CustomWebViewActivity on that URL; any other address shows a toast and starts nothing.
 */
package com.vallazo.licenses.presentation.feature.licenseList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewActivity;
import com.vallazo.licenses.presentation.feature.licenseList.adapter.LicenseListAdapter;
import com.velvivia.consumervpn.presentation.licenses.LicenseRepository;

import io.reactivex.Maybe;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import license.init.LicensesInitializer;
import license.model.SoftwareLicense;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.vpn.surf.R;

@RunWith(RobolectricTestRunner.class)
public class SoftwareLicensesActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void loadOnTheCallingThread() {
		// Trampoline runs io work on the calling thread, so the list is loaded synchronously
		// during setup.
		RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
	}

	@After
	public void resetSchedulers() {
		// Restores the default scheduler handlers so later tests get real threads.
		RxJavaPlugins.reset();
	}

	private RecyclerView openList() {
		SoftwareLicensesActivity activity = Robolectric.buildActivity(SoftwareLicensesActivity.class).setup().get();
		// Runs the work posted to the main looper, so results delivered there reach the adapter
		// and the rows are laid out before the view is read.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.findViewById(R.id.licensesList);
	}

	@Test
	public void listsTheLibrariesInOrderAndOpensAnHttpsWebsiteInTheWebView() {
		LicenseRepository repository = new LicenseRepository(app.getResources());
		LicensesInitializer.INSTANCE.initialize(app, repository);
		// Reads the list from the same repository the activity is given, so both sides come from
		// the same source.
		List<SoftwareLicense> expected = repository.getSoftwareLicenses().blockingGet();

		RecyclerView list = openList();

		assertEquals(expected, ((LicenseListAdapter) list.getAdapter()).getSoftwareLicenseList());
		// Returns null for rows not yet laid out; the idle in openList makes position 0 available.
		RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
		assertEquals(expected.get(0).getName(), ((TextView) first.itemView.findViewById(R.id.licenseName)).getText().toString());

		first.itemView.performClick();
		// Robolectric only records the start, so the web view activity is built by hand on the
		// next lines.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(CustomWebViewActivity.class.getName(), started.getComponent().getClassName());
		CustomWebViewActivity webView = Robolectric.buildActivity(CustomWebViewActivity.class, started).setup().get();
		assertEquals(expected.get(0).getWebsite(), shadowOf((WebView) webView.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void anAddressOtherThanHttpsShowsTheToastAndOpensNothing() {
		String address = "http://example.org";
		// A lambda serves as the repository here, returning one license with a plain http address.
		LicensesInitializer.INSTANCE.initialize(app, () -> Maybe.just(Collections.singletonList(
				new SoftwareLicense("Lib", "Copyright", Collections.singletonList("MIT"), address))));

		openList().findViewHolderForAdapterPosition(0).itemView.performClick();

		assertEquals(app.getString(R.string.software_licenses_message_label_unsecure_page, address), ShadowToast.getTextOfLatestToast());
		// Null means the click recorded no activity start.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
