/*
 * The two outcomes a login can end in: home, or an error message.
 */
package com.velvivia.consumervpn.presentation.features.login;

import androidx.annotation.StringRes;

/**
 * The login screen.
 */
public interface LoginView {

    void openHome();

    void showError(@StringRes int message);
}
