package com.velvivia.consumervpn.presentation.features.login;

import android.os.Bundle;

import com.velvivia.consumervpn.presentation.base.view.BaseActivity;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Inject;

/**
 * The login screen.
 */
public final class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @Inject
    public FeatureNavigator navigator;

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
