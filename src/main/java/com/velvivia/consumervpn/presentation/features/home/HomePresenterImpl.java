package com.velvivia.consumervpn.presentation.features.home;

import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.events.EventRelay;
import com.velvivia.consumervpn.presentation.mvp.BasePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.SettingsStore;

import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.server.ServerRepository;
import core.consumer.app.domain.service.vpn.VpnRepository;
import sdk.client.core.domain.gateway.session.SessionRepository;

/**
 * {@link HomePresenter} with what the graph passes it; the screen's work is still to come.
 */
public final class HomePresenterImpl extends BasePresenter<HomeView> implements HomePresenter {

    private final SchedulerProvider schedulerProvider;
    private final AuthRepository accountInteractor;
    private final SessionRepository tokenInteractor;
    private final ServerRepository serverInteractor;
    private final VpnRepository settingsInteractor;
    private final EventRelay<Event.Empty> eventRelay;
    private final SettingsStore userRepository;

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
}
