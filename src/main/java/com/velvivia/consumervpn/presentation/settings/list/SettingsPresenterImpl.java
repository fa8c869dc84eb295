package com.velvivia.consumervpn.presentation.settings.list;

import com.velvivia.consumervpn.presentation.mvp.BasePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import app.data.model.CommentSort;
import app.data.model.SearchQuery;
import app.data.model.SearchResult;
import app.data.model.VpnProtocolType;
import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.vpn.VpnRepository;

/**
 * {@link SettingsPresenter} with what the graph passes it; the screen's work is still to come.
 */
public final class SettingsPresenterImpl extends BasePresenter<SettingsView> implements SettingsPresenter {

    private final VpnRepository settingsInteractor;
    private final VpnService connectionInteractor;
    private final AuthRepository accountInteractor;
    private final SchedulerProvider schedulerProvider;

    public SettingsPresenterImpl(VpnRepository settingsInteractor, VpnService connectionInteractor,
            AuthRepository accountInteractor, SchedulerProvider schedulerProvider) {
        this.settingsInteractor = settingsInteractor;
        this.connectionInteractor = connectionInteractor;
        this.accountInteractor = accountInteractor;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void logout() {
    }

    @Override
    public void setPort(SearchResult port) {
    }

    @Override
    public void setConnectionProtocol(SearchQuery protocol) {
    }

    @Override
    public void setScramble(boolean scramble) {
    }

    @Override
    public void setAutoConnectOption(CommentSort.SortField.ServerOption option) {
    }

    @Override
    public void setVpnProtocol(VpnProtocolType protocol) {
    }

    @Override
    public void setReconnect(boolean reconnect) {
    }

    @Override
    public void openKillSwitch() {
    }

    @Override
    public void openAbout() {
    }

    @Override
    public void openSupport() {
    }

    @Override
    public void connect() {
    }
}
