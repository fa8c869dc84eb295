/*
 * Supplies the domain ServerRepository on demand: the factory holds RepositoryModule and a
 * provider of the server-list repository, and each get resolves that provider and hands the result
 * to the static provide.
 */
package com.velvivia.consumervpn.presentation.di.module;

import app.data.repo.ServerListRepository;
import core.consumer.app.domain.service.server.ServerRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the ServerRepository from RepositoryModule.provideServerRepository.
 */
public final class ServerRepositoryFactory implements Provider<ServerRepository> {
  private final RepositoryModule module;
  private final Provider<ServerListRepository> serverListRepositoryProvider;

  public ServerRepositoryFactory(RepositoryModule module, Provider<ServerListRepository> serverListRepositoryProvider) {
    this.module = module;
    this.serverListRepositoryProvider = serverListRepositoryProvider;
  }

  @Override
  public ServerRepository get() {
    // The server-list repository is resolved per get, so its scope decides whether successive
    // ServerRepository objects share one list source.
    return provide(module, serverListRepositoryProvider.get());
  }

  public static ServerRepositoryFactory create(RepositoryModule module, Provider<ServerListRepository> serverListRepositoryProvider) {
    return new ServerRepositoryFactory(module, serverListRepositoryProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static ServerRepository provide(RepositoryModule instance, ServerListRepository serverListRepository) {
    return Preconditions.checkNotNull(instance.provideServerRepository(serverListRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
