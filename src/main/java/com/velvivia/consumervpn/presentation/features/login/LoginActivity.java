/*
 * Login screen: it injects itself, builds the form, and hands the typed username and password to
 * the presenter on each tap of the login button. The presenter answers through openHome, which
 * goes home and closes this screen, or through showError, which shows a string resource.
 */
package com.velvivia.consumervpn.presentation.features.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvivia.consumervpn.presentation.base.view.BaseActivity;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Inject;

import org.vpn.surf.R;

/**
 * The login screen: username, password, the login button and the last error.
 */
public final class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @Inject
    public FeatureNavigator navigator;

    private EditText username;
    private EditText password;
    private TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter and navigator are set before the
        // base activity's onCreate runs.
        ComponentHolder.INSTANCE.createComponent(this).inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        username = findViewById(R.id.login_username);
        password = findViewById(R.id.login_password);
        error = findViewById(R.id.login_error);
        // Both fields are read when the button is tapped, so each tap sends what is typed at that
        // moment.
        findViewById(R.id.login_button).setOnClickListener(button -> getPresenter().login(
                username.getText().toString(), password.getText().toString()));
    }

    @Override
    public void onViewReady() {
        getPresenter().attach(this);
    }

    @Override
    public void openHome() {
        navigator.navigateToHome();
        // finish closes this activity after navigating, so going back from home does not return to
        // login.
        finish();
    }

    @Override
    public void showError(int message) {
        error.setText(message);
        // Once shown, the error stays visible; a later error only replaces its text.
        error.setVisibility(View.VISIBLE);
    }
}
