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

  private final Provider<ServerRepository> serverInteractorProvider;

  private final Provider<VpnRepository> settingsInteractorProvider;

  private final Provider<VpnService> connectionInteractorProvider;

  private final Provider<EventRelay<Event.Empty>> eventRelayProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ServerListPresenterFactory(ActivityModule module,
      Provider<ServerRepository> serverInteractorProvider,
      Provider<VpnRepository> settingsInteractorProvider,
      Provider<VpnService> connectionInteractorProvider,
      Provider<EventRelay<Event.Empty>> eventRelayProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.serverInteractorProvider = serverInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.connectionInteractorProvider = connectionInteractorProvider;
    this.eventRelayProvider = eventRelayProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ServersView get() {
    // All five providers are queried on every call, in the module method's parameter order. No
    // instance is cached here, so each call yields a new view object unless a provider itself
    // scopes.
    return provideServerListPresenter(module, serverInteractorProvider.get(), settingsInteractorProvider.get(), connectionInteractorProvider.get(), eventRelayProvider.get(), schedulerProviderProvider.get());
  }

  public static ServerListPresenterFactory create(ActivityModule module,
      Provider<ServerRepository> serverInteractorProvider,
      Provider<VpnRepository> settingsInteractorProvider,
      Provider<VpnService> connectionInteractorProvider,
      Provider<EventRelay<Event.Empty>> eventRelayProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ServerListPresenterFactory(module, serverInteractorProvider, settingsInteractorProvider, connectionInteractorProvider, eventRelayProvider, schedulerProviderProvider);
  }

  /**
   * Argument order must stay aligned with the module method's signature. Several parameters share
   * similar names, and swapping two of the same type would compile silently.
   */
  public static ServersView provideServerListPresenter(ActivityModule instance,
      ServerRepository serverInteractor, VpnRepository settingsInteractor, VpnService connectionInteractor,
      EventRelay<Event.Empty> eventRelay, SchedulerProvider schedulerProvider) {
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideServerListPresenter(serverInteractor, settingsInteractor, connectionInteractor, eventRelay, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
