package com.velvivia.consumervpn.presentation.settings.list;

import com.velvivia.consumervpn.presentation.base.view.PresenterView;

import java.util.List;

import app.data.model.CommentSort;
import app.data.model.SearchQuery;
import app.data.model.SearchResult;
import app.data.model.VpnProtocolType;

/**
 * The settings screen (serverpicker/SettingsFragment), under the names the fragment implements.
 * attachView is the fragment's name for the bases' onViewReady hook.
 */
public interface SettingsView extends PresenterView {

    void attachView();

    @Override
    default void onViewReady() {
        attachView();
    }

    void showKillSwitchDialog();

    void showConnecting();

    void showConnected();

    void setActionBarVisible(boolean visible);

    void showProgress(boolean show);

    void showEmpty();

    void showAutoConnectOptions(List<CommentSort.SortField.ServerOption> options);

    void showPorts(List<SearchResult> options);

    void showConnectionProtocols(List<SearchQuery> options);

    void showVpnProtocols(List<VpnProtocolType> options);

    void disablePreferences();

    void showLogoutDialog();

    void showSettings(CommentSort.SortField settings);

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
