/*
 * Supplies the SessionRepository on demand. The factory stores RepositoryModule with providers for
 * the credentials store and the VPN auth repository, and each get resolves both, then calls the
 * static provide, which calls the module and rejects a null result.
 */
package com.velvivia.consumervpn.presentation.di.module;

import app.vpn.auth.VpnAuthRepository;
import core.consumer.app.domain.repository.CredentialsRepository;
import sdk.client.core.domain.gateway.session.SessionRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the SessionRepository from RepositoryModule.provideSessionRepository.
 */
public final class SessionRepositoryFactory implements Provider<SessionRepository> {
  private final RepositoryModule module;
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;
  private final Provider<VpnAuthRepository> vpnAuthRepositoryProvider;

  public SessionRepositoryFactory(RepositoryModule module, Provider<CredentialsRepository> credentialsRepositoryProvider, Provider<VpnAuthRepository> vpnAuthRepositoryProvider) {
    this.module = module;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.vpnAuthRepositoryProvider = vpnAuthRepositoryProvider;
  }

  @Override
  public SessionRepository get() {
    // Credentials are resolved before the auth repository, matching the parameter order of
    // provideSessionRepository.
    return provide(module, credentialsRepositoryProvider.get(), vpnAuthRepositoryProvider.get());
  }

  public static SessionRepositoryFactory create(RepositoryModule module, Provider<CredentialsRepository> credentialsRepositoryProvider, Provider<VpnAuthRepository> vpnAuthRepositoryProvider) {
    return new SessionRepositoryFactory(module, credentialsRepositoryProvider, vpnAuthRepositoryProvider);
  }

  /**
   * Static and free of factory state, so it can build a SessionRepository directly from ready
   * instances without any providers.
   */
  public static SessionRepository provide(RepositoryModule instance, CredentialsRepository credentialsRepository, VpnAuthRepository vpnAuthRepository) {
    return Preconditions.checkNotNull(instance.provideSessionRepository(credentialsRepository, vpnAuthRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
