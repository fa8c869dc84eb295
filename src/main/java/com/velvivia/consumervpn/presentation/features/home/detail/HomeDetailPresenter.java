/*
 * Server list presenter. start subscribes to the event relay, seeded with one event, and on each
 * event reads the servers, the stored connection request and the premium flag together on the io
 * scheduler. It turns them into a Runnable that updates the view on the main thread. Choosing a
 * row stores the location and posts an event, which loops back into the same stream and reloads
 * the list with the new selection. Country expansion is handed straight to the view.
 */
package com.velvivia.consumervpn.presentation.features.home.detail;

import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.events.EventRelay;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersListener;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersView;
import com.velvivia.consumervpn.presentation.features.home.servers.CityRow;
import com.velvivia.consumervpn.presentation.features.home.servers.CountryRow;
import com.velvivia.consumervpn.presentation.features.home.servers.ListItem;
import com.velvivia.consumervpn.presentation.features.home.servers.ListMode;
import com.velvivia.consumervpn.presentation.features.home.servers.PlaceholderRow;
import com.velvivia.consumervpn.presentation.features.home.servers.ServerListState;
import com.velvivia.consumervpn.presentation.mvp.BasePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.data.model.Connection;
import app.data.model.ServerLocation;
import app.location.CityAndCountryLocation;
import app.log.Log.Logger;
import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.server.ServerRepository;
import core.consumer.app.domain.service.vpn.VpnRepository;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The server list's presenter (the ServersView contract): the countries with their cities, the
 * recent city (the last one chosen) and the fastest location, with the chosen one selected; a
 * choice is stored and told to the home screen through the event relay, which also brings a new
 * server list.
 */
public final class HomeDetailPresenter extends BasePresenter<ServersListener> implements ServersView {

    private final ServerRepository serverInteractor;
    private final VpnRepository settingsInteractor;
    private final VpnService connectionInteractor;
    private final EventRelay<Event.Empty> eventRelay;
    private final SchedulerProvider schedulerProvider;
    /**
     * Holds the list stream and any pending store; detach clears it, and clear leaves it usable
     * for the next start.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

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
    public void start() {
        getView().setLoading(true);
        // startWith gives an immediate first load, and switchMapSingle drops a load still running
        // when a new event arrives, so only the latest reading reaches the view. An error from any
        // of the three reads ends the subscription, so later events reload nothing until start
        // runs again.
        disposables.add(eventRelay.observe().startWith(Event.Empty.EMPTY)
                .switchMapSingle(event -> Single.zip(serverInteractor.getServers(),
                        settingsInteractor.getConnectionRequest(), connectionInteractor.isPremiumUser(),
                        this::showServers).subscribeOn(schedulerProvider.io()))
                .observeOn(schedulerProvider.main())
                .subscribe(show -> {
                    getView().setLoading(false);
                    // showServers built the rows off the main thread; only the view calls run
                    // here.
                    show.run();
                }, error -> Logger.error(error, "Could not read the server list")));
    }

    /**
     * The rows of the locations, one per city, grouped by country in their order.
     */
    private Runnable showServers(List<ServerLocation> locations, Connection.Request request, boolean isPremiumUser) {
        ServerLocation selected = request.getLocation();
        // LinkedHashMap keeps countries in the order their first city appears, and locations that
        // are not CityAndCountryLocation get no row. For example, Paris/France, Berlin/Germany and
        // Lyon/France with Lyon chosen give France [Paris, Lyon selected], then Germany [Berlin].
        Map<String, List<CityRow>> regions = new LinkedHashMap<>();
        for (ServerLocation location : locations) {
            if (location instanceof CityAndCountryLocation) {
                CityAndCountryLocation city = (CityAndCountryLocation) location;
                if (!regions.containsKey(city.getCountry())) {
                    regions.put(city.getCountry(), new ArrayList<>());
                }
                regions.get(city.getCountry()).add(new CityRow(city.equals(selected), false, city));
            }
        }
        // The recent list holds at most the chosen city itself and is empty for any other choice;
        // the top-city list passed below is always empty.
        ArrayList<ListItem> recent = new ArrayList<>();
        if (selected instanceof CityAndCountryLocation) {
            recent.add(new CityRow(true, false, (CityAndCountryLocation) selected));
        }
        // The fastest row is selected only when no location is stored.
        PlaceholderRow fastest = new PlaceholderRow(selected == null, false);
        return () -> getView().showServers(recent, new ArrayList<>(), regions, new ServerListState(selected),
                fastest, isPremiumUser);
    }

    /**
     * Stores the choice, then posts on the relay, which reruns the stream in start and redraws the
     * list with the new selection; a storing error is only logged.
     */
    private void select(ServerLocation location) {
        disposables.add(settingsInteractor.setLocation(location)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(() -> eventRelay.post(Event.Empty.EMPTY),
                        error -> Logger.error(error, "Could not store the chosen location")));
    }

    /**
     * A country's cities button: its cities are shown or hidden.
     */
    @Override
    public void showCountryRow(CountryRow row) {
        // Flips the flag on the clicked row object itself; HomeDetailFragment.showRow reads it
        // back to update its expanded set.
        row.setExpanded(!row.isExpanded());
        getView().showRow(row);
    }

    /**
     * A city chosen.
     */
    @Override
    public void showCityRow(CityRow serverCityRow) {
        select(serverCityRow.getLocation());
    }

    /**
     * A country chosen (its row).
     */
    @Override
    public void showServerRow(ListItem serverDetailRow) {
        // Only country rows are chosen here; other row types are ignored.
        if (serverDetailRow instanceof CountryRow) {
            select(((CountryRow) serverDetailRow).getLocation());
        }
    }

    /**
     * These ServersView methods do nothing; the list is drawn from showServers and showRow alone.
     */
    @Override
    public void clearRows() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showHeader(ListMode header) {
    }

    @Override
    public void showRows(List<? extends ListItem> listItems) {
    }

    /**
     * The fastest location chosen: the SDK picks the nearest server.
     */
    @Override
    public void showPlaceholder(PlaceholderRow item) {
        // A null location is stored, and showServers later reads it as the fastest row being
        // selected.
        select(null);
    }

    @Override
    public void clearSelection() {
    }

    @Override
    public void detach() {
        disposables.clear();
        super.detach();
    }
}
