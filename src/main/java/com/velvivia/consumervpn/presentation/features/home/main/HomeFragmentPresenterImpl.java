/*
 * Drives the home connection view from two streams: the stored connection request, read at start
 * and again on each relay event, gives the chosen location, and the VPN service's state stream
 * gives the state. Both results arrive on the main thread into the shared fields state and
 * selectedLocation. showState uses state to pick what the view shows: the connected server or the
 * chosen location. Connect and disconnect work runs on the io scheduler in its own disposable,
 * which only stop clears, so it keeps running through detach while the view is away.
 */
package com.velvivia.consumervpn.presentation.features.home.main;

import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.events.EventRelay;
import com.velvivia.consumervpn.presentation.mvp.BasePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import app.data.model.ConnectionState;
import app.data.model.ServerLocation;
import app.log.Log.Logger;
import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.vpn.VpnRepository;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows the connection state, with the connected server's city and country once connected and
 * the chosen location (the event relay tells of a new choice) otherwise; connects and disconnects.
 */
public final class HomeFragmentPresenterImpl extends BasePresenter<HomeFragmentView> implements HomeFragmentPresenter {

    private final VpnService connectionInteractor;
    private final SchedulerProvider schedulerProvider;
    private final VpnRepository settingsInteractor;
    private final EventRelay<Event.Empty> eventRelay;
    /**
     * These subscriptions send their results straight to the view, and detach clears them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    // Connecting and disconnecting go on while the view is away (the VPN permission dialog).
    private final CompositeDisposable connections = new CompositeDisposable();
    /**
     * Holds the last state seen. It starts as DISCONNECTED, so a toggle before the first emission
     * asks for the VPN permission.
     */
    private ConnectionState state = ConnectionState.DISCONNECTED;
    /**
     * Holds the last chosen location, so that leaving CONNECTED can show it again. It is null
     * until the first read completes.
     */
    private ServerLocation selectedLocation;

    public HomeFragmentPresenterImpl(VpnService connectionInteractor,
            SchedulerProvider schedulerProvider, VpnRepository settingsInteractor,
            EventRelay<Event.Empty> eventRelay) {
        this.connectionInteractor = connectionInteractor;
        this.schedulerProvider = schedulerProvider;
        this.settingsInteractor = settingsInteractor;
        this.eventRelay = eventRelay;
    }

    @Override
    public void start() {
        // startWith makes the request read once at start without waiting for an event.
        // switchMapSingle drops a read still pending when a newer event comes, so only the latest
        // choice lands.
        disposables.add(eventRelay.observe().startWith(Event.Empty.EMPTY)
                .switchMapSingle(event -> settingsInteractor.getConnectionRequest().subscribeOn(schedulerProvider.io()))
                .observeOn(schedulerProvider.main())
                .subscribe(request -> {
                    selectedLocation = request.getLocation();
                    // While connected, the view shows the connected server instead, so a new
                    // choice is only stored.
                    if (state != ConnectionState.CONNECTED) {
                        getView().showSelectedLocation(selectedLocation);
                    }
                }, error -> Logger.error(error, "Could not read the chosen location")));
        disposables.add(connectionInteractor.observeConnectionState()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(this::showState, error -> Logger.error(error, "Could not observe the connection")));
    }

    private void showState(ConnectionState state) {
        this.state = state;
        getView().showState(state);
        if (state == ConnectionState.CONNECTED) {
            // Each CONNECTED emission asks once more for the connected server, and that
            // subscription joins disposables so detach ends it.
            disposables.add(connectionInteractor.getConnectedServer()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.main())
                    .subscribe(server -> getView().showConnectedLocation(server.getLocation()),
                            error -> Logger.error(error, "Could not read the connected server")));
        } else {
            getView().showSelectedLocation(selectedLocation);
        }
    }

    @Override
    public void toggleConnection() {
        // CONNECTING counts like CONNECTED here, so a tap while a connection is starting
        // disconnects rather than connecting again.
        if (state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING) {
            run(connectionInteractor.disconnect());
        } else {
            getView().requestVpnPermission();
        }
    }

    @Override
    public void connect() {
        run(connectionInteractor.connect());
    }

    private void run(Completable work) {
        // The work runs on io and reports on main. It goes into connections, which detach leaves
        // alone.
        connections.add(work.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(() -> {
                }, error -> {
                    Logger.error(error, "Connecting or disconnecting failed");
                    // The view may already be detached when the work fails, since connections
                    // outlive detach. String.valueOf turns an error without a message into the
                    // text "null".
                    if (getView() != null) {
                        getView().showError(String.valueOf(error.getMessage()));
                    }
                }));
    }

    @Override
    public void detach() {
        // Only the view subscriptions end here. Connect or disconnect work still pending keeps
        // running until stop.
        disposables.clear();
        super.detach();
    }

    @Override
    public void stop() {
        // Ends any connect or disconnect work still running.
        connections.clear();
        super.stop();
    }
}
