package com.velvivia.consumervpn.presentation.di.module;

import app.data.repo.ConnectionRepository;
import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.vpn.VpnRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the connection interactor from RepositoryModule.provideConnectionInteractor.
 */
public final class ConnectionInteractorFactory implements Provider<VpnService> {
  private final RepositoryModule module;
  private final Provider<ConnectionRepository> connectionRepositoryProvider;
  private final Provider<AuthRepository> accountInteractorProvider;
  private final Provider<VpnRepository> settingsInteractorProvider;

  public ConnectionInteractorFactory(RepositoryModule module, Provider<ConnectionRepository> connectionRepositoryProvider, Provider<AuthRepository> accountInteractorProvider, Provider<VpnRepository> settingsInteractorProvider) {
    this.module = module;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public VpnService get() {
    return provide(module, connectionRepositoryProvider.get(), accountInteractorProvider.get(), settingsInteractorProvider.get());
  }

  public static ConnectionInteractorFactory create(RepositoryModule module, Provider<ConnectionRepository> connectionRepositoryProvider, Provider<AuthRepository> accountInteractorProvider, Provider<VpnRepository> settingsInteractorProvider) {
    return new ConnectionInteractorFactory(module, connectionRepositoryProvider, accountInteractorProvider, settingsInteractorProvider);
  }

  public static VpnService provide(RepositoryModule instance, ConnectionRepository connectionRepository, AuthRepository accountInteractor, VpnRepository settingsInteractor) {
    return Preconditions.checkNotNull(instance.provideConnectionInteractor(connectionRepository, accountInteractor, settingsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
