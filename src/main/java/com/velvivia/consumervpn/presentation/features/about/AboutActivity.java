/*
 * About screen activity: it injects itself, inflates its layout and forwards the licences click to
 * the presenter. It fills in the name and version when the presenter asks. The presenter sends the
 * click back to openLicenses, which hands it on to the navigator.
 */
package com.velvivia.consumervpn.presentation.features.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.velvivia.consumervpn.presentation.base.view.BaseActivity;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Inject;

import org.vpn.surf.R;

/**
 * The about screen; its way to the licences is FeatureNavigator.navigateToLicenses.
 */
public final class AboutActivity extends BaseActivity<AboutPresenter> implements AboutView {

    @Inject
    public FeatureNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the presenter and navigator are set before the
        // base class's onCreate runs.
        ComponentHolder.INSTANCE.createComponent(this).inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.aboutLicenses).setOnClickListener(v -> getPresenter().onLicensesClicked());
    }

    @Override
    public void onViewReady() {
        getPresenter().attach(this);
    }

    @Override
    public void showAppInfo() {
        String version;
        try {
            // Reads the installed version of this app's own package; a lookup failure leaves an
            // empty version in the formatted text.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) findViewById(R.id.aboutAppName)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.aboutVersion)).setText(getString(R.string.about_version, version));
    }

    @Override
    public void openLicenses() {
        navigator.navigateToLicenses();
    }
}
