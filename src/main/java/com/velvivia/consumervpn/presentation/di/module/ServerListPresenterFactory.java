/*
 * Holds the module and five dependency providers and creates nothing until get() is called. On
 * each call get() resolves the providers in constructor order and passes the values through the
 * static provideServerListPresenter. That method forwards the values unchanged to ActivityModule
 * and rejects a null result. No result is cached, so repeated calls return whatever the module
 * builds each time, unless the component wraps this factory in a scoped provider.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.events.EventRelay;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersView;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.server.ServerRepository;
import core.consumer.app.domain.service.vpn.VpnRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory whose provided type is ServersView, built by ActivityModule.provideServerListPresenter.
 * Its fields are named after the module method's parameters.
 */
public final class ServerListPresenterFactory implements Provider<ServersView> {
  private final ActivityModule module;

  private final Provider<ServerRepository> serverRepositoryProvider;

  private final Provider<VpnRepository> vpnRepositoryProvider;

  private final Provider<VpnService> vpnServiceProvider;

  /**
   * Typed to EventRelay<Event.Empty>, so only a relay bound for that exact generic type satisfies
   * it; a relay of another event type is a separate binding.
   */
  private final Provider<EventRelay<Event.Empty>> eventRelayProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ServerListPresenterFactory(ActivityModule module,
      Provider<ServerRepository> serverRepositoryProvider,
      Provider<VpnRepository> vpnRepositoryProvider,
      Provider<VpnService> vpnServiceProvider,
      Provider<EventRelay<Event.Empty>> eventRelayProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.serverRepositoryProvider = serverRepositoryProvider;
    this.vpnRepositoryProvider = vpnRepositoryProvider;
    this.vpnServiceProvider = vpnServiceProvider;
    this.eventRelayProvider = eventRelayProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ServersView get() {
    // The argument order must match the module method's parameter list, with the server repository
    // first and the scheduler provider last.
    return provideServerListPresenter(module, serverRepositoryProvider.get(), vpnRepositoryProvider.get(), vpnServiceProvider.get(), eventRelayProvider.get(), schedulerProviderProvider.get());
  }

  public static ServerListPresenterFactory create(ActivityModule module,
      Provider<ServerRepository> serverRepositoryProvider,
      Provider<VpnRepository> vpnRepositoryProvider,
      Provider<VpnService> vpnServiceProvider,
      Provider<EventRelay<Event.Empty>> eventRelayProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ServerListPresenterFactory(module, serverRepositoryProvider, vpnRepositoryProvider, vpnServiceProvider, eventRelayProvider, schedulerProviderProvider);
  }

  public static ServersView provideServerListPresenter(ActivityModule instance,
      ServerRepository serverRepository, VpnRepository vpnRepository, VpnService vpnService,
      EventRelay<Event.Empty> eventRelay, SchedulerProvider schedulerProvider) {
    // Only the module's return value is checked here, not its inputs; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideServerListPresenter(serverRepository, vpnRepository, vpnService, eventRelay, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
