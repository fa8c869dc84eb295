package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.events.EventRelay;
import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragmentPresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.vpn.VpnRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the connection view's presenter from PresenterModule.provideHomeFragmentPresenter.
 */
public final class HomeFragmentPresenterFactory implements Provider<HomeFragmentPresenter> {
  private final PresenterModule module;

  private final Provider<VpnService> connectionInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<VpnRepository> settingsInteractorProvider;

  private final Provider<EventRelay<Event.Empty>> eventRelayProvider;

  public HomeFragmentPresenterFactory(PresenterModule module, Provider<VpnService> connectionInteractorProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<VpnRepository> settingsInteractorProvider, Provider<EventRelay<Event.Empty>> eventRelayProvider) {
    this.module = module;
    this.connectionInteractorProvider = connectionInteractorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.eventRelayProvider = eventRelayProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    return provide(module, connectionInteractorProvider.get(), schedulerProviderProvider.get(), settingsInteractorProvider.get(), eventRelayProvider.get());
  }

  public static HomeFragmentPresenterFactory create(PresenterModule module, Provider<VpnService> connectionInteractorProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<VpnRepository> settingsInteractorProvider, Provider<EventRelay<Event.Empty>> eventRelayProvider) {
    return new HomeFragmentPresenterFactory(module, connectionInteractorProvider, schedulerProviderProvider, settingsInteractorProvider, eventRelayProvider);
  }

  public static HomeFragmentPresenter provide(PresenterModule instance, VpnService connectionInteractor, SchedulerProvider schedulerProvider, VpnRepository settingsInteractor, EventRelay<Event.Empty> eventRelay) {
    return Preconditions.checkNotNull(instance.provideHomeFragmentPresenter(connectionInteractor, schedulerProvider, settingsInteractor, eventRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
