/*
 * Supplies one activity's graph: the activity passed to the constructor, a FeatureNavigator built
 * on it, and four presenters built from repositories, services and app-wide helpers that other
 * modules supply. Every provider here calls new and keeps nothing, so each injection point gets
 * its own navigator or presenter. All provider methods are final, so the subclass PresenterModule
 * can add bindings but cannot replace these.
 */
package com.velvivia.consumervpn.presentation.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.events.EventRelay;
import com.velvivia.consumervpn.presentation.features.home.detail.HomeDetailPresenter;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersView;
import com.velvivia.consumervpn.presentation.features.login.LoginPresenter;
import com.velvivia.consumervpn.presentation.features.login.LoginPresenterImpl;
import com.velvivia.consumervpn.presentation.features.splash.SplashPresenter;
import com.velvivia.consumervpn.presentation.features.splash.SplashPresenterImpl;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.settings.list.SettingsPresenter;
import com.velvivia.consumervpn.presentation.settings.list.SettingsPresenterImpl;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.SettingsStore;

import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.server.ServerRepository;
import core.consumer.app.domain.service.vpn.VpnRepository;
import dagger.Module;
import dagger.Provides;

/**
 * Bindings of one screen's activity: the activity and the navigator built from it. It also holds
 * the presenters that the factories SplashPresenterFactory, LoginPresenterFactory,
 * ServerListPresenterFactory and SettingsPresenterFactory build through it;
 * PresenterModule, the presenter subcomponent's module, extends it for them.
 */
@Module
public class ActivityModule {
    /**
     * The one activity this module serves; it is fixed at construction and provideActivity returns
     * it unchanged.
     */
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Makes the constructor's activity injectable, so other bindings such as
     * provideFeatureNavigator can ask for AppCompatActivity.
     */
    @Provides
    public final AppCompatActivity provideActivity() {
        return activity;
    }

    /**
     * The activity comes in through the AppCompatActivity binding, not the field; with
     * provideActivity behind that binding, it is the same object.
     */
    @Provides
    public final FeatureNavigator provideFeatureNavigator(AppCompatActivity activity) {
        return new FeatureNavigator(activity);
    }

    /**
     * Splash takes the settings store as well as auth, while login below takes only schedulers and
     * auth.
     */
    @Provides
    public final SplashPresenter provideSplashPresenter(SchedulerProvider schedulerProvider,
            AuthRepository authRepository, SettingsStore settingsStore) {
        return new SplashPresenterImpl(schedulerProvider, authRepository, settingsStore);
    }

    @Provides
    public final LoginPresenter provideLoginPresenter(SchedulerProvider schedulerProvider,
            AuthRepository authRepository) {
        return new LoginPresenterImpl(schedulerProvider, authRepository);
    }

    /**
     * The server list's presenter (HomeDetailFragment's).
     */
    @Provides
    public final ServersView provideServerListPresenter(ServerRepository serverRepository,
            VpnRepository vpnRepository, VpnService vpnService,
            EventRelay<Event.Empty> eventRelay, SchedulerProvider schedulerProvider) {
        // Bound as ServersView, so injection points must ask for that interface; a field typed
        // HomeDetailPresenter does not resolve from this method.
        return new HomeDetailPresenter(serverRepository, vpnRepository, vpnService,
                eventRelay, schedulerProvider);
    }

    /**
     * The settings screen's presenter.
     */
    @Provides
    public final SettingsPresenter provideSettingsPresenter(VpnRepository vpnRepository,
            VpnService vpnService, AuthRepository authRepository,
            SchedulerProvider schedulerProvider) {
        // The settings presenter gets VPN, auth and scheduling dependencies only, with no settings
        // store or event relay.
        return new SettingsPresenterImpl(vpnRepository, vpnService, authRepository,
                schedulerProvider);
    }
}
