/*
 * Builds the home screen's HomePresenter from seven dependencies: schedulers, the auth, session,
 * server and VPN repositories, the event relay and the settings store. Each get() fetches one
 * instance from every provider in that order and passes them, with the PresenterModule, to the
 * static provide. That method calls provideHomeActivityPresenter and throws a NullPointerException
 * if the result is null. Only providers are stored, so nothing is built until get() runs.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.events.EventRelay;
import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.features.home.HomePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.SettingsStore;
import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.server.ServerRepository;
import core.consumer.app.domain.service.vpn.VpnRepository;
import sdk.client.core.domain.gateway.session.SessionRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the home screen's HomePresenter from PresenterModule.provideHomeActivityPresenter.
 */
public final class HomeActivityPresenterFactory implements Provider<HomePresenter> {
  private final PresenterModule module;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * SessionRepository is the only dependency here from the SDK-client package; all the others come
   * from the app's domain or presentation packages.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ServerRepository> serverRepositoryProvider;

  private final Provider<VpnRepository> vpnRepositoryProvider;

  /**
   * Whether this presenter shares events with HomeDetailPresenter depends on both receiving the
   * same relay, because AppModule.provideEventRelay creates a new one on every call.
   */
  private final Provider<EventRelay<Event.Empty>> eventRelayProvider;

  private final Provider<SettingsStore> settingsStoreProvider;

  public HomeActivityPresenterFactory(PresenterModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<AuthRepository> authRepositoryProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<ServerRepository> serverRepositoryProvider, Provider<VpnRepository> vpnRepositoryProvider, Provider<EventRelay<Event.Empty>> eventRelayProvider, Provider<SettingsStore> settingsStoreProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.serverRepositoryProvider = serverRepositoryProvider;
    this.vpnRepositoryProvider = vpnRepositoryProvider;
    this.eventRelayProvider = eventRelayProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public HomePresenter get() {
    // Java evaluates the seven get() calls left to right, so any side effect of building a
    // dependency happens in field order.
    return provide(module, schedulerProviderProvider.get(), authRepositoryProvider.get(), sessionRepositoryProvider.get(), serverRepositoryProvider.get(), vpnRepositoryProvider.get(), eventRelayProvider.get(), settingsStoreProvider.get());
  }

  public static HomeActivityPresenterFactory create(PresenterModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<AuthRepository> authRepositoryProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<ServerRepository> serverRepositoryProvider, Provider<VpnRepository> vpnRepositoryProvider, Provider<EventRelay<Event.Empty>> eventRelayProvider, Provider<SettingsStore> settingsStoreProvider) {
    return new HomeActivityPresenterFactory(module, schedulerProviderProvider, authRepositoryProvider, sessionRepositoryProvider, serverRepositoryProvider, vpnRepositoryProvider, eventRelayProvider, settingsStoreProvider);
  }

  /**
   * Parameter order must match provideHomeActivityPresenter exactly; all seven types differ, so a
   * swapped argument fails to compile rather than mixing up dependencies.
   */
  public static HomePresenter provide(PresenterModule instance, SchedulerProvider schedulerProvider, AuthRepository authRepository, SessionRepository sessionRepository, ServerRepository serverRepository, VpnRepository vpnRepository, EventRelay<Event.Empty> eventRelay, SettingsStore settingsStore) {
    return Preconditions.checkNotNull(instance.provideHomeActivityPresenter(schedulerProvider, authRepository, sessionRepository, serverRepository, vpnRepository, eventRelay, settingsStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
