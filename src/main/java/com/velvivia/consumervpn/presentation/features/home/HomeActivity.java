/*
 * Home screen activity hosting three fragments. On first creation it adds the connection view and
 * the server list to their containers; the settings action hides both and adds settings on the
 * back stack. A back-stack listener refreshes the menu, whose prepare step shows the settings item
 * only while the back stack is empty, and it resets the title on return. The presenter opens the
 * expired-account dialog, whose choice comes back through onOptionSelected as retry or cancel;
 * cancel reaches close, which finishes the activity.
 */
package com.velvivia.consumervpn.presentation.features.home;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velvivia.consumervpn.presentation.base.view.BaseActivity;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.features.home.detail.HomeDetailFragment;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragment;
import com.velvivia.consumervpn.presentation.mvp.expiredaccount.ExpiredAccountDialogFragment;
import com.velvivia.consumervpn.presentation.serverpicker.SettingsFragment;

import org.vpn.surf.R;

/**
 * The home screen, host of the connection view (HomeFragment), the server list (HomeDetailFragment)
 * and settings (SettingsFragment, from the action bar's settings action; back returns).
 */
public final class HomeActivity extends BaseActivity<HomePresenter> implements HomeView,
        ExpiredAccountDialogFragment.ExpiredAccountListener {

    /**
     * Tags find the dialog and settings fragments again, including after the activity is
     * recreated.
     */
    private static final String EXPIRED_ACCOUNT_TAG = "org.vpn.surf:ExpiredAccountDialog";
    private static final String SETTINGS_TAG = "org.vpn.surf:Settings";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate, so the presenter is set before the base class's
        // onCreate runs.
        ComponentHolder.INSTANCE.createComponent(this).inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        FragmentManager fragments = getSupportFragmentManager();
        // Fragments are added only on first creation, because after recreation the fragment
        // manager restores both and adding them again would put second copies in the containers.
        // On recreation a restored expired-account dialog is a new instance, so it is given this
        // activity as its listener again.
        if (savedInstanceState == null) {
            fragments.beginTransaction()
                    .add(R.id.homeMainContainer, new HomeFragment())
                    .add(R.id.homeDetailContainer, new HomeDetailFragment())
                    .commit();
        } else if (fragments.findFragmentByTag(EXPIRED_ACCOUNT_TAG) != null) {
            ((ExpiredAccountDialogFragment) fragments.findFragmentByTag(EXPIRED_ACCOUNT_TAG)).setListener(this);
        }
        fragments.addOnBackStackChangedListener(() -> {
            // Back from settings: the settings action and the screen's title return.
            invalidateOptionsMenu();
            if (fragments.getBackStackEntryCount() == 0 && getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.app_name);
            }
        });
    }

    @Override
    public void onViewReady() {
        getPresenter().attach(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The settings item shows only with an empty back stack, that is, while settings are not
        // open; with settings open the count is 1.
        menu.findItem(R.id.item_settings).setVisible(getSupportFragmentManager().getBackStackEntryCount() == 0);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_settings) {
            showSettings();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Settings over the connection view and the server list, in the home's container (its
     * progress view is the home's progressContainerHome); back pops it.
     */
    private void showSettings() {
        FragmentManager fragments = getSupportFragmentManager();
        Fragment main = fragments.findFragmentById(R.id.homeMainContainer);
        Fragment detail = fragments.findFragmentById(R.id.homeDetailContainer);
        // Hiding rather than replacing keeps both fragments and their state alive. Back reverses
        // the whole transaction, showing them again and removing settings.
        fragments.beginTransaction()
                .hide(main)
                .hide(detail)
                .add(R.id.homeSettingsContainer, new SettingsFragment(), SETTINGS_TAG)
                .addToBackStack(SETTINGS_TAG)
                .commit();
    }

    @Override
    public void showExpiredAccountDialog() {
        // The tag check stops a second dialog from stacking when the presenter asks again, for
        // example after retry runs start once more.
        if (getSupportFragmentManager().findFragmentByTag(EXPIRED_ACCOUNT_TAG) == null) {
            ExpiredAccountDialogFragment dialog = new ExpiredAccountDialogFragment();
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), EXPIRED_ACCOUNT_TAG);
        }
    }

    @Override
    public void onOptionSelected(int stringResourceId) {
        // Any option other than retry, not just an explicit cancel, takes the cancel path.
        if (stringResourceId == R.string.home_dialog_expired_account_retry) {
            getPresenter().retry();
        } else {
            getPresenter().cancel();
        }
    }

    @Override
    public void close() {
        finish();
    }
}
