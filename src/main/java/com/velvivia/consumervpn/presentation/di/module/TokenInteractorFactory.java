package com.velvivia.consumervpn.presentation.di.module;

import app.vpn.auth.VpnAuthRepository;
import core.consumer.app.domain.repository.CredentialsRepository;
import sdk.client.core.domain.gateway.session.SessionRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the token interactor from RepositoryModule.provideTokenInteractor.
 */
public final class TokenInteractorFactory implements Provider<SessionRepository> {
  private final RepositoryModule module;
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;
  private final Provider<VpnAuthRepository> vpnAuthRepositoryProvider;

  public TokenInteractorFactory(RepositoryModule module, Provider<CredentialsRepository> credentialsRepositoryProvider, Provider<VpnAuthRepository> vpnAuthRepositoryProvider) {
    this.module = module;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.vpnAuthRepositoryProvider = vpnAuthRepositoryProvider;
  }

  @Override
  public SessionRepository get() {
    return provide(module, credentialsRepositoryProvider.get(), vpnAuthRepositoryProvider.get());
  }

  public static TokenInteractorFactory create(RepositoryModule module, Provider<CredentialsRepository> credentialsRepositoryProvider, Provider<VpnAuthRepository> vpnAuthRepositoryProvider) {
    return new TokenInteractorFactory(module, credentialsRepositoryProvider, vpnAuthRepositoryProvider);
  }

  public static SessionRepository provide(RepositoryModule instance, CredentialsRepository credentialsRepository, VpnAuthRepository vpnAuthRepository) {
    return Preconditions.checkNotNull(instance.provideTokenInteractor(credentialsRepository, vpnAuthRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
