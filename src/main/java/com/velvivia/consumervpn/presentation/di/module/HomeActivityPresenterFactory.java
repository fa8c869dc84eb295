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

  private final Provider<AuthRepository> accountInteractorProvider;

  private final Provider<SessionRepository> tokenInteractorProvider;

  private final Provider<ServerRepository> serverInteractorProvider;

  private final Provider<VpnRepository> settingsInteractorProvider;

  private final Provider<EventRelay<Event.Empty>> eventRelayProvider;

  private final Provider<SettingsStore> userRepositoryProvider;

  public HomeActivityPresenterFactory(PresenterModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<AuthRepository> accountInteractorProvider, Provider<SessionRepository> tokenInteractorProvider, Provider<ServerRepository> serverInteractorProvider, Provider<VpnRepository> settingsInteractorProvider, Provider<EventRelay<Event.Empty>> eventRelayProvider, Provider<SettingsStore> userRepositoryProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.eventRelayProvider = eventRelayProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HomePresenter get() {
    return provide(module, schedulerProviderProvider.get(), accountInteractorProvider.get(), tokenInteractorProvider.get(), serverInteractorProvider.get(), settingsInteractorProvider.get(), eventRelayProvider.get(), userRepositoryProvider.get());
  }

  public static HomeActivityPresenterFactory create(PresenterModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<AuthRepository> accountInteractorProvider, Provider<SessionRepository> tokenInteractorProvider, Provider<ServerRepository> serverInteractorProvider, Provider<VpnRepository> settingsInteractorProvider, Provider<EventRelay<Event.Empty>> eventRelayProvider, Provider<SettingsStore> userRepositoryProvider) {
    return new HomeActivityPresenterFactory(module, schedulerProviderProvider, accountInteractorProvider, tokenInteractorProvider, serverInteractorProvider, settingsInteractorProvider, eventRelayProvider, userRepositoryProvider);
  }

  public static HomePresenter provide(PresenterModule instance, SchedulerProvider schedulerProvider, AuthRepository accountInteractor, SessionRepository tokenInteractor, ServerRepository serverInteractor, VpnRepository settingsInteractor, EventRelay<Event.Empty> eventRelay, SettingsStore userRepository) {
    return Preconditions.checkNotNull(instance.provideHomeActivityPresenter(schedulerProvider, accountInteractor, tokenInteractor, serverInteractor, settingsInteractor, eventRelay, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
