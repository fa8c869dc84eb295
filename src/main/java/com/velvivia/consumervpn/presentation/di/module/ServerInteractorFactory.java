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
  private final Provider<ServerListRepository> serverListRepositoryProvider;

  public ServerInteractorFactory(RepositoryModule module, Provider<ServerListRepository> serverListRepositoryProvider) {
    this.module = module;
    this.serverListRepositoryProvider = serverListRepositoryProvider;
  }

  @Override
  public ServerRepository get() {
    return provide(module, serverListRepositoryProvider.get());
  }

  public static ServerInteractorFactory create(RepositoryModule module, Provider<ServerListRepository> serverListRepositoryProvider) {
    return new ServerInteractorFactory(module, serverListRepositoryProvider);
  }

  public static ServerRepository provide(RepositoryModule instance, ServerListRepository serverListRepository) {
    return Preconditions.checkNotNull(instance.provideServerInteractor(serverListRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
