/*
 * Launcher activity with no layout of its own. It injects itself, attaches to its presenter when
 * ready, and on the presenter's answer opens home or login and finishes.
 */
package com.velvivia.consumervpn.presentation.features.splash;

import android.os.Bundle;

import com.velvivia.consumervpn.presentation.base.view.BaseActivity;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Inject;

/**
 * The launcher. Its presenter sends the user on to login or home from the stored session.
 */
public final class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    @Inject
    public FeatureNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter is set when the base activity's
        // onCreate runs.
        ComponentHolder.INSTANCE.createComponent(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewReady() {
        getPresenter().attach(this);
    }

    @Override
    public void openHome() {
        navigator.navigateToHome();
        // Both routes finish this activity, so the launcher does not stay under the next screen.
        finish();
    }

    @Override
    public void openLogin() {
        navigator.navigateToLogin();
        finish();
    }
}
