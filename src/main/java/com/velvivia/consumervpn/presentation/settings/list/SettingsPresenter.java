/*
 * Declares the settings screen's actions: each setter changes one connection setting, the open
 * methods show a dialog or screen, and logging out takes two calls, logout and then confirmLogout.
 */
package com.velvivia.consumervpn.presentation.settings.list;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

import app.data.model.Connection;
import app.data.model.Transport;
import app.data.model.Port;
import app.data.model.VpnProtocolType;

/**
 * The settings screen's presenter (serverpicker/SettingsFragment), under the names the fragment
 * calls.
 */
public interface SettingsPresenter extends Presenter<SettingsView> {

    /**
     * Forwards to attach, so attachView and attach set the same view.
     */
    default void attachView(SettingsView view) {
        attach(view);
    }

    /**
     * In SettingsPresenterImpl this only shows the logout dialog, and the session ends in
     * confirmLogout.
     */
    void logout();

    /**
     * The logout dialog's confirmation: ends the session.
     */
    void confirmLogout();

    void setPort(Port port);

    void setConnectionProtocol(Transport protocol);

    void setScramble(boolean scramble);

    void setAutoConnectOption(Connection.Settings.ServerOption option);

    void setVpnProtocol(VpnProtocolType protocol);

    void setReconnect(boolean reconnect);

    void openKillSwitch();

    void openAbout();

    void openSupport();

    void connect();
}
