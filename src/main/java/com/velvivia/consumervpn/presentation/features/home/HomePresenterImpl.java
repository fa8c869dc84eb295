/*
 * Home screen presenter: it chains a session renewal and an account-expiry check on the io
 * scheduler and handles the result on the main one. An expired account opens the dialog on the
 * view. Otherwise it refreshes the server list and posts an empty event on the relay, which
 * HomeDetailPresenter observes to reload its rows. retry runs the same chain again and cancel
 * closes the view.
 */
package com.velvivia.consumervpn.presentation.features.home;

import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.events.EventRelay;
import com.velvivia.consumervpn.presentation.mvp.BasePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.SettingsStore;

import app.log.Log.Logger;
import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.server.ServerRepository;
import core.consumer.app.domain.service.vpn.VpnRepository;
import io.reactivex.disposables.CompositeDisposable;
import sdk.client.core.domain.gateway.session.SessionRepository;

/**
 * On each start: renews the session, then stops at the expired-account dialog when the account's
 * subscription has ended, else fetches the server list again and tells the screen's lists (the
 * event relay).
 */
public final class HomePresenterImpl extends BasePresenter<HomeView> implements HomePresenter {

    private final SchedulerProvider schedulerProvider;
    private final AuthRepository accountInteractor;
    private final SessionRepository tokenInteractor;
    private final ServerRepository serverInteractor;
    private final VpnRepository settingsInteractor;
    private final EventRelay<Event.Empty> eventRelay;
    private final SettingsStore userRepository;
    /**
     * Holds every subscription made by start, loadServers and retry; clear in detach stops them
     * and leaves the composite usable for a later start.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public HomePresenterImpl(SchedulerProvider schedulerProvider, AuthRepository accountInteractor,
            SessionRepository tokenInteractor, ServerRepository serverInteractor,
            VpnRepository settingsInteractor, EventRelay<Event.Empty> eventRelay,
            SettingsStore userRepository) {
        this.schedulerProvider = schedulerProvider;
        this.accountInteractor = accountInteractor;
        this.tokenInteractor = tokenInteractor;
        this.serverInteractor = serverInteractor;
        this.settingsInteractor = settingsInteractor;
        this.eventRelay = eventRelay;
        this.userRepository = userRepository;
    }

    @Override
    public void start() {
        // onErrorComplete turns a renewal failure into completion after it is logged, so andThen
        // always goes on to the expiry check; an error from that check only reaches the log.
        disposables.add(tokenInteractor.refreshToken()
                // A refused or failed renewal leaves the stored session; the expiry check decides.
                .doOnError(error -> Logger.error(error, "Could not renew the session"))
                .onErrorComplete()
                .andThen(accountInteractor.isAccountExpired())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(expired -> {
                    if (expired) {
                        getView().showExpiredAccountDialog();
                    } else {
                        // The server refresh waits for a non-expired answer, so an expired account
                        // fetches no servers.
                        loadServers();
                    }
                }, error -> Logger.error(error, "Could not check the account")));
    }

    private void loadServers() {
        // On success an empty event goes on the relay rather than to the view; the server list
        // presenter reloads from it.
        disposables.add(serverInteractor.refreshServers()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(() -> eventRelay.post(Event.Empty.EMPTY),
                        error -> Logger.error(error, "Could not fetch the server list")));
    }

    @Override
    public void retry() {
        // Re-runs the whole chain, renewal included; the new subscription joins the same
        // composite.
        start();
    }

    @Override
    public void cancel() {
        getView().close();
    }

    @Override
    public void detach() {
        // Clearing first stops pending results from reaching the view once it is detached.
        disposables.clear();
        super.detach();
    }
}
