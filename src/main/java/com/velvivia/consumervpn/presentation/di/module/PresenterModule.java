/*
 * Builds the presenters for the home screen, its main fragment, the about screen and the support
 * screen from the services and utilities the graph passes in. Every method returns a new presenter
 * per call, and none keeps state in the module itself.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.events.EventRelay;
import com.velvivia.consumervpn.presentation.features.about.AboutPresenter;
import com.velvivia.consumervpn.presentation.features.about.AboutPresenterImpl;
import com.velvivia.consumervpn.presentation.features.home.HomePresenter;
import com.velvivia.consumervpn.presentation.features.home.HomePresenterImpl;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragmentPresenter;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragmentPresenterImpl;
import com.velvivia.consumervpn.presentation.features.support.SupportPresenter;
import com.velvivia.consumervpn.presentation.features.support.SupportPresenterImpl;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.SettingsStore;

import app.comment.api.CommentPoster;
import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.server.ServerRepository;
import core.consumer.app.domain.service.vpn.VpnRepository;
import dagger.Module;
import dagger.Provides;
import sdk.client.core.domain.gateway.session.SessionRepository;

/**
 * The screens' presenters, one set per activity subcomponent (the *PresenterFactory classes).
 * The presenter factories take an ActivityModule and call its provisions, while
 * DaggerAppComponent hands them this module: it is an ActivityModule with no activity, whose
 * provideActivity is never asked for.
 */
@Module
public final class PresenterModule extends ActivityModule {

    /**
     * No activity exists when this module is created, so the ActivityModule constructor receives
     * null in its place.
     */
    public PresenterModule() {
        super(null);
    }

    /**
     * The home and home-fragment presenters each take an EventRelay of Event.Empty; whether they
     * share one relay depends on how that binding is scoped.
     */
    @Provides
    public final HomePresenter provideHomeActivityPresenter(SchedulerProvider schedulerProvider,
            AuthRepository authRepository, SessionRepository sessionRepository,
            ServerRepository serverRepository, VpnRepository vpnRepository,
            EventRelay<Event.Empty> eventRelay, SettingsStore settingsStore) {
        return new HomePresenterImpl(schedulerProvider, authRepository, sessionRepository,
                serverRepository, vpnRepository, eventRelay, settingsStore);
    }

    @Provides
    public final HomeFragmentPresenter provideHomeFragmentPresenter(VpnService vpnService,
            SchedulerProvider schedulerProvider, VpnRepository vpnRepository,
            EventRelay<Event.Empty> eventRelay) {
        return new HomeFragmentPresenterImpl(vpnService, schedulerProvider,
                vpnRepository, eventRelay);
    }

    @Provides
    public final AboutPresenter provideAboutPresenter() {
        return new AboutPresenterImpl();
    }

    /**
     * Both supportRequest and supportReport are CommentPoster, so the compiler can't tell them
     * apart: only the argument order here and in SupportPresenterFactory decides which poster
     * lands in which constructor slot, and swapping them would compile silently.
     */
    @Provides
    public final SupportPresenter provideSupportPresenter(Application application,
            SchedulerProvider schedulerProvider, CommentPoster supportRequest,
            CommentPoster supportReport) {
        return new SupportPresenterImpl(application, schedulerProvider, supportRequest, supportReport);
    }
}
