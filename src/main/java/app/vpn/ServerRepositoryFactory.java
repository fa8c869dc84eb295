/*
 * Provides ServerRepository instances for injection. Each get pulls a ServerJoinQuery and a
 * ServerStore from their providers and constructs a new repository.
 */
package app.vpn;

import javax.inject.Provider;

import app.search.query.ServerJoinQuery;
import app.core.vpn.common.db.store.ServerStore;

public final class ServerRepositoryFactory implements Provider<ServerRepository> {
  private final Provider<ServerJoinQuery> getServersProvider;

  private final Provider<ServerStore> updateServersProvider;

  public ServerRepositoryFactory(Provider<ServerJoinQuery> getServersProvider,
      Provider<ServerStore> updateServersProvider) {
    this.getServersProvider = getServersProvider;
    this.updateServersProvider = updateServersProvider;
  }

  public static ServerRepositoryFactory create(Provider<ServerJoinQuery> getServersProvider,
      Provider<ServerStore> updateServersProvider) {
    return new ServerRepositoryFactory(getServersProvider, updateServersProvider);
  }

  public static ServerRepository newInstance(ServerJoinQuery getServers, ServerStore updateServers) {
    return new ServerRepository(getServers, updateServers);
  }

  @Override
  public ServerRepository get() {
    // The query is fetched from its provider on every get even though the repository keeps only
    // the store, so that provider still runs each time.
    return newInstance(getServersProvider.get(), updateServersProvider.get());
  }
}
