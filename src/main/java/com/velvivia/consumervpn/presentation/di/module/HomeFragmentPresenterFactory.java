/*
 * Builds the HomeFragmentPresenter from the VPN service, the schedulers, the VPN repository and
 * the event relay. get() fetches each from its provider in that order and hands them, with the
 * PresenterModule, to the static provide. That method calls provideHomeFragmentPresenter and
 * rejects a null result.
 */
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

  private final Provider<VpnService> vpnServiceProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<VpnRepository> vpnRepositoryProvider;

  /**
   * AppModule.provideEventRelay makes a new relay on every call, so this presenter sees other
   * presenters' events only if the same instance reaches both.
   */
  private final Provider<EventRelay<Event.Empty>> eventRelayProvider;

  public HomeFragmentPresenterFactory(PresenterModule module, Provider<VpnService> vpnServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<VpnRepository> vpnRepositoryProvider, Provider<EventRelay<Event.Empty>> eventRelayProvider) {
    this.module = module;
    this.vpnServiceProvider = vpnServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.vpnRepositoryProvider = vpnRepositoryProvider;
    this.eventRelayProvider = eventRelayProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    // Every get() fetches all four dependencies again. The VPN service comes first here, whereas
    // HomeActivityPresenterFactory starts with schedulers, so argument order is not the same
    // across these factories.
    return provide(module, vpnServiceProvider.get(), schedulerProviderProvider.get(), vpnRepositoryProvider.get(), eventRelayProvider.get());
  }

  public static HomeFragmentPresenterFactory create(PresenterModule module, Provider<VpnService> vpnServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<VpnRepository> vpnRepositoryProvider, Provider<EventRelay<Event.Empty>> eventRelayProvider) {
    return new HomeFragmentPresenterFactory(module, vpnServiceProvider, schedulerProviderProvider, vpnRepositoryProvider, eventRelayProvider);
  }

  /**
   * The four parameter types all differ, so passing them out of order fails to compile; a null
   * from the module becomes a NullPointerException with the message shown.
   */
  public static HomeFragmentPresenter provide(PresenterModule instance, VpnService vpnService, SchedulerProvider schedulerProvider, VpnRepository vpnRepository, EventRelay<Event.Empty> eventRelay) {
    return Preconditions.checkNotNull(instance.provideHomeFragmentPresenter(vpnService, schedulerProvider, vpnRepository, eventRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
