package com.velvivia.consumervpn.presentation.di.module;

import app.data.repo.ServerListRepository;
import core.consumer.app.domain.service.server.ServerRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the server interactor from RepositoryModule.provideServerInteractor.
 */
public final class ServerInteractorFactory implements Provider<ServerRepository> {
  private final RepositoryModule module;
  private final Provider<ServerListRepository> serverRepositoryProvider;

  public ServerInteractorFactory(RepositoryModule module, Provider<ServerListRepository> serverRepositoryProvider) {
    this.module = module;
    this.serverRepositoryProvider = serverRepositoryProvider;
  }

  @Override
  public ServerRepository get() {
    return provide(module, serverRepositoryProvider.get());
  }

  public static ServerInteractorFactory create(RepositoryModule module, Provider<ServerListRepository> serverRepositoryProvider) {
    return new ServerInteractorFactory(module, serverRepositoryProvider);
  }

  public static ServerRepository provide(RepositoryModule instance, ServerListRepository serverRepository) {
    return Preconditions.checkNotNull(instance.provideServerInteractor(serverRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
