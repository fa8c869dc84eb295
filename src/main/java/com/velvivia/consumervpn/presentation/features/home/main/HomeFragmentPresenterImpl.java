package com.velvivia.consumervpn.presentation.features.home.main;

import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.events.EventRelay;
import com.velvivia.consumervpn.presentation.mvp.BasePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.vpn.VpnRepository;

/**
 * {@link HomeFragmentPresenter} with what the graph passes it; the screen's work is still to come.
 */
public final class HomeFragmentPresenterImpl extends BasePresenter<HomeFragmentView> implements HomeFragmentPresenter {

    private final VpnService connectionInteractor;
    private final SchedulerProvider schedulerProvider;
    private final VpnRepository settingsInteractor;
    private final EventRelay<Event.Empty> eventRelay;

    public HomeFragmentPresenterImpl(VpnService connectionInteractor,
            SchedulerProvider schedulerProvider, VpnRepository settingsInteractor,
            EventRelay<Event.Empty> eventRelay) {
        this.connectionInteractor = connectionInteractor;
        this.schedulerProvider = schedulerProvider;
        this.settingsInteractor = settingsInteractor;
        this.eventRelay = eventRelay;
    }
}
