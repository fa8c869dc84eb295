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
 * Field names do not match their types, such as vpnRepositoryProvider holding ServerRepository, so match
 * by type when rewiring.
 */
public final class ServerListPresenterFactory implements Provider<ServersView> {
  private final ActivityModule module;

  private final Provider<ServerRepository> vpnRepositoryProvider;

  private final Provider<VpnRepository> serverRepositoryProvider;

  private final Provider<VpnService> connectionRepositoryProvider;

  private final Provider<EventRelay<Event.Empty>> viewStateProvider;

  private final Provider<SchedulerProvider> settingsProvider;

  public ServerListPresenterFactory(ActivityModule module,
      Provider<ServerRepository> vpnRepositoryProvider,
      Provider<VpnRepository> serverRepositoryProvider,
      Provider<VpnService> connectionRepositoryProvider,
      Provider<EventRelay<Event.Empty>> viewStateProvider,
      Provider<SchedulerProvider> settingsProvider) {
    this.module = module;
    this.vpnRepositoryProvider = vpnRepositoryProvider;
    this.serverRepositoryProvider = serverRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.viewStateProvider = viewStateProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ServersView get() {
    // All five providers are queried on every call, in the module method's parameter order. No
    // instance is cached here, so each call yields a new view object unless a provider itself
    // scopes.
    return provideServerListPresenter(module, vpnRepositoryProvider.get(), serverRepositoryProvider.get(), connectionRepositoryProvider.get(), viewStateProvider.get(), settingsProvider.get());
  }

  public static ServerListPresenterFactory create(ActivityModule module,
      Provider<ServerRepository> vpnRepositoryProvider,
      Provider<VpnRepository> serverRepositoryProvider,
      Provider<VpnService> connectionRepositoryProvider,
      Provider<EventRelay<Event.Empty>> viewStateProvider,
      Provider<SchedulerProvider> settingsProvider) {
    return new ServerListPresenterFactory(module, vpnRepositoryProvider, serverRepositoryProvider, connectionRepositoryProvider, viewStateProvider, settingsProvider);
  }

  /**
   * Argument order must stay aligned with the module method's signature. Several parameters share
   * similar names, and swapping two of the same type would compile silently.
   */
  public static ServersView provideServerListPresenter(ActivityModule instance,
      ServerRepository vpnRepository, VpnRepository serverRepository, VpnService connectionRepository,
      EventRelay<Event.Empty> viewState, SchedulerProvider settingsProvider) {
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideServerListPresenter(vpnRepository, serverRepository, connectionRepository, viewState, settingsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
