package com.velvivia.consumervpn.presentation.features.home.detail;

import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.events.EventRelay;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersListener;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersView;
import com.velvivia.consumervpn.presentation.features.home.servers2.CityRow;
import com.velvivia.consumervpn.presentation.features.home.servers2.CountryRow;
import com.velvivia.consumervpn.presentation.features.home.servers2.ListItem;
import com.velvivia.consumervpn.presentation.features.home.servers2.ListMode;
import com.velvivia.consumervpn.presentation.features.home.servers2.PlaceholderRow;
import com.velvivia.consumervpn.presentation.mvp.BasePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import java.util.List;

import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.server.ServerRepository;
import core.consumer.app.domain.service.vpn.VpnRepository;

/**
 * The server list's presenter (the ServersView contract) with what the graph passes it; the
 * screen's work is still to come.
 */
public final class HomeDetailPresenter extends BasePresenter<ServersListener> implements ServersView {

    private final ServerRepository serverInteractor;
    private final VpnRepository settingsInteractor;
    private final VpnService connectionInteractor;
    private final EventRelay<Event.Empty> eventRelay;
    private final SchedulerProvider schedulerProvider;

    public HomeDetailPresenter(ServerRepository serverInteractor, VpnRepository settingsInteractor,
            VpnService connectionInteractor, EventRelay<Event.Empty> eventRelay,
            SchedulerProvider schedulerProvider) {
        this.serverInteractor = serverInteractor;
        this.settingsInteractor = settingsInteractor;
        this.connectionInteractor = connectionInteractor;
        this.eventRelay = eventRelay;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void showCountryRow(CountryRow row) {
    }

    @Override
    public void showCityRow(CityRow serverCityRow) {
    }

    @Override
    public void showServerRow(ListItem serverDetailRow) {
    }

    @Override
    public void clearRows() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showMessage(String mediaItem) {
    }

    @Override
    public void showHeader(ListMode header) {
    }

    @Override
    public void showRows(List<? extends ListItem> listItems) {
    }

    @Override
    public void showPlaceholder(PlaceholderRow item) {
    }

    @Override
    public void clearSelection() {
    }
}
