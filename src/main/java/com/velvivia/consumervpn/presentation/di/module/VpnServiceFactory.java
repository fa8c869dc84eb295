/*
 * Dagger provider of the VpnService. Each get() pulls a connection, an auth and a VPN repository
 * from their providers and hands them to RepositoryModule.provideVpnService through the static
 * provide. If the module returns null, provide throws a NullPointerException carrying its message.
 */
package com.velvivia.consumervpn.presentation.di.module;

import app.data.repo.ConnectionRepository;
import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.vpn.VpnRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the VpnService from RepositoryModule.provideVpnService.
 */
public final class VpnServiceFactory implements Provider<VpnService> {
  /**
   * Module instance whose provideVpnService builds the service; the three providers below supply
   * its arguments.
   */
  private final RepositoryModule module;
  private final Provider<ConnectionRepository> connectionRepositoryProvider;
  private final Provider<AuthRepository> authRepositoryProvider;
  private final Provider<VpnRepository> vpnRepositoryProvider;

  public VpnServiceFactory(RepositoryModule module, Provider<ConnectionRepository> connectionRepositoryProvider, Provider<AuthRepository> authRepositoryProvider, Provider<VpnRepository> vpnRepositoryProvider) {
    this.module = module;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.vpnRepositoryProvider = vpnRepositoryProvider;
  }

  @Override
  public VpnService get() {
    // Each get() calls every provider anew, so whether the repositories are shared depends on how
    // those providers are scoped.
    return provide(module, connectionRepositoryProvider.get(), authRepositoryProvider.get(), vpnRepositoryProvider.get());
  }

  public static VpnServiceFactory create(RepositoryModule module, Provider<ConnectionRepository> connectionRepositoryProvider, Provider<AuthRepository> authRepositoryProvider, Provider<VpnRepository> vpnRepositoryProvider) {
    return new VpnServiceFactory(module, connectionRepositoryProvider, authRepositoryProvider, vpnRepositoryProvider);
  }

  /**
   * Static, so it can be called without a factory instance, as get() does.
   */
  public static VpnService provide(RepositoryModule instance, ConnectionRepository connectionRepository, AuthRepository authRepository, VpnRepository vpnRepository) {
    return Preconditions.checkNotNull(instance.provideVpnService(connectionRepository, authRepository, vpnRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
