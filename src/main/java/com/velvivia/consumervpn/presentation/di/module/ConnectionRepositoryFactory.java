/*
 * Each get() call resolves a VpnSdk and a VpnNotificationFactory from their providers and passes
 * both to NetworkModule.provideConnectionRepository. The factory stores nothing but the module and
 * the two providers. So every call asks both providers again and takes a fresh result from the
 * module, and any sharing depends on how those providers are scoped.
 */
package com.velvivia.consumervpn.presentation.di.module;

import app.data.repo.ConnectionRepository;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;
import vpn.sdk.VpnSdk;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the VPN connection repository (VpnConnector over the SDK) from NetworkModule.provideConnectionRepository.
 */
public final class ConnectionRepositoryFactory implements Provider<ConnectionRepository> {
  private final NetworkModule module;
  private final Provider<VpnSdk> apiClientProvider;
  private final Provider<VpnNotificationFactory> vpnNotificationFactoryProvider;

  public ConnectionRepositoryFactory(NetworkModule module, Provider<VpnSdk> apiClientProvider, Provider<VpnNotificationFactory> vpnNotificationFactoryProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.vpnNotificationFactoryProvider = vpnNotificationFactoryProvider;
  }

  @Override
  public ConnectionRepository get() {
    // Java evaluates arguments left to right, so the SDK provider is asked before the notification
    // factory provider, and a failure in the first means the second is never asked.
    return provide(module, apiClientProvider.get(), vpnNotificationFactoryProvider.get());
  }

  public static ConnectionRepositoryFactory create(NetworkModule module, Provider<VpnSdk> apiClientProvider, Provider<VpnNotificationFactory> vpnNotificationFactoryProvider) {
    return new ConnectionRepositoryFactory(module, apiClientProvider, vpnNotificationFactoryProvider);
  }

  public static ConnectionRepository provide(NetworkModule instance, VpnSdk apiClient, VpnNotificationFactory vpnNotificationFactory) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // dependency.
    return Preconditions.checkNotNull(instance.provideConnectionRepository(apiClient, vpnNotificationFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
