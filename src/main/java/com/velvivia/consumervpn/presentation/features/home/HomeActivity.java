package com.velvivia.consumervpn.presentation.features.home;

import android.os.Bundle;

import com.velvivia.consumervpn.presentation.base.view.BaseActivity;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;

/**
 * The home screen, host of the connection view (HomeFragment), the server list (HomeDetailFragment)
 * and settings (SettingsFragment).
 */
public final class HomeActivity extends BaseActivity<HomePresenter> implements HomeView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ComponentHolder.INSTANCE.createComponent(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewReady() {
        getPresenter().attach(this);
    }
}
