package com.velvivia.consumervpn.presentation.navigation;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity;
import com.velvivia.consumervpn.presentation.features.about.AboutActivity;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity;

/**
 * The routes between the app's screens, started from the activity it was built for.
 */
public class FeatureNavigator {

    /**
     * Every route starts from this activity's context.
     */
    private final AppCompatActivity activity;

    public FeatureNavigator(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Login in a new task: back does not return to the screens before it.
     */
    public void navigateToLogin() {
        startNewTask(LoginActivity.class);
    }

    /**
     * The app's start (splash), which goes on to login or home from the stored session.
     */
    public void navigateToWelcome() {
        startNewTask(SplashActivity.class);
    }

    /**
     * Home in a new task, after the splash or a login.
     */
    public void navigateToHome() {
        startNewTask(HomeActivity.class);
    }

    /**
     * Back to the home screen, which shows the connection that is starting.
     */
    public void navigateToConnecting() {
        // Same route as navigateToConnected; home itself shows the state.
        bringToFront(HomeActivity.class);
    }

    /**
     * Back to the home screen, which shows the connection.
     */
    public void navigateToConnected() {
        bringToFront(HomeActivity.class);
    }

    public void navigateToAbout() {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    public void navigateToContactSupport() {
        activity.startActivity(new Intent(activity, ContactSupportActivity.class));
    }

    public void navigateToLicenses() {
        activity.startActivity(new Intent(activity, SoftwareLicensesActivity.class));
    }

    public void navigateBack() {
        // Acts as a back press on this activity.
        activity.onBackPressed();
    }

    private void startNewTask(Class<?> screen) {
        Intent intent = new Intent(activity, screen);
        // With NEW_TASK, CLEAR_TASK empties the task first. The new screen is then its only one,
        // and back leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    private void bringToFront(Class<?> screen) {
        Intent intent = new Intent(activity, screen);
        // CLEAR_TOP closes the screens above an existing home. SINGLE_TOP then hands that home the
        // intent through onNewIntent instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
