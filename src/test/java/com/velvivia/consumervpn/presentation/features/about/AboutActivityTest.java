/*
 * Opens About through the same navigator call that settings uses, then builds AboutActivity from
 * the intent that call started, so the screen reads whatever extras the navigator put there. It
 * checks the two header texts, and that tapping the licences entry starts the licences list
 * activity.
 */
package com.velvivia.consumervpn.presentation.features.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.vpn.surf.R;

/**
 * About as settings opens it (FeatureNavigator.navigateToAbout): the app's name and version, and its
 * licences entry opening the licences screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aboutShowsNameAndVersionAndOpensTheLicences() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The host only starts the intent: Robolectric records the started intent instead of
        // launching it, and getNextStartedActivity takes it off that record for the build below.
        new FeatureNavigator(host).navigateToAbout();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals("Surf VPN", ((TextView) about.findViewById(R.id.aboutAppName)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());

        about.findViewById(R.id.aboutLicenses).performClick();
        // The click's intent is read back the same way, and only its target class is compared.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SoftwareLicensesActivity.class.getName(), started.getComponent().getClassName());
    }
}
