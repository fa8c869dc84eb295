package com.velvivia.consumervpn.presentation.settings.list;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

import app.data.model.CommentSort;
import app.data.model.SearchQuery;
import app.data.model.SearchResult;
import app.data.model.VpnProtocolType;

/**
 * The settings screen's presenter (serverpicker/SettingsFragment), under the names the fragment
 * calls.
 */
public interface SettingsPresenter extends Presenter<SettingsView> {

    default void attachView(SettingsView view) {
        attach(view);
    }

    void logout();

    /**
     * The logout dialog's confirmation: ends the session.
     */
    void confirmLogout();

    void setPort(SearchResult port);

    void setConnectionProtocol(SearchQuery protocol);

    void setScramble(boolean scramble);

    void setAutoConnectOption(CommentSort.SortField.ServerOption option);

    void setVpnProtocol(VpnProtocolType protocol);

    void setReconnect(boolean reconnect);

    void openKillSwitch();

    void openAbout();

    void openSupport();

    void connect();
}
