package com.velvivia.consumervpn.presentation.features.login;

/**
 * The login screen.
 */
public interface LoginView {
}
