package com.velvivia.consumervpn.presentation.features.splash;

/**
 * The launcher screen: it only sends the user on.
 */
public interface SplashView {

    /**
     * Each route starts the next screen, and the activity then finishes itself.
     */
    void openHome();

    void openLogin();
}
