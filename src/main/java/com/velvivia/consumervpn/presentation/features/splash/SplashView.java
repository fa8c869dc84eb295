package com.velvivia.consumervpn.presentation.features.splash;

/**
 * The launcher screen.
 */
public interface SplashView {
}
