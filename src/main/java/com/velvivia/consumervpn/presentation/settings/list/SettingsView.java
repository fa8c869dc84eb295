package com.velvivia.consumervpn.presentation.settings.list;

import com.velvivia.consumervpn.presentation.base.view.PresenterView;

import java.util.List;

import app.data.model.Connection;
import app.data.model.Transport;
import app.data.model.Port;
import app.data.model.VpnProtocolType;

/**
 * The settings screen (serverpicker/SettingsFragment), under the names the fragment implements.
 * attachView is the fragment's name for the bases' onViewReady hook.
 */
public interface SettingsView extends PresenterView {

    /**
     * The bases call onViewReady, which forwards here.
     */
    void attachView();

    @Override
    default void onViewReady() {
        attachView();
    }

    void showKillSwitchDialog();

    /**
     * Shown before the connect call. showConnected comes only after the call succeeds.
     */
    void showConnecting();

    void showConnected();

    void setActionBarVisible(boolean visible);

    void showProgress(boolean show);

    void showEmpty();

    void showAutoConnectOptions(List<Connection.Settings.ServerOption> options);

    void showPorts(List<Port> options);

    void showConnectionProtocols(List<Transport> options);

    void showVpnProtocols(List<VpnProtocolType> options);

    /**
     * Called for IKEV2, where transport, port, scramble and reconnect don't apply.
     */
    void disablePreferences();

    void showLogoutDialog();

    void showSettings(Connection.Settings settings);

    void enablePreferences();

    /**
     * Opens About (the about preference).
     */
    void showAbout();

    /**
     * Opens Contact support (the support preference).
     */
    void showSupport();
}
