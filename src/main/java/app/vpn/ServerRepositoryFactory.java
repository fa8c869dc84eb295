package app.vpn;

import javax.inject.Provider;

import app.search.query.FilterQuery;
import app.core.vpn.common.db.store.ServerStore;

/**
 * Builds a new repository on every get call, drawing both of its dependencies from their
 * providers.
 */
public final class ServerRepositoryFactory implements Provider<ServerRepository> {
  private final Provider<FilterQuery> getServersProvider;

  private final Provider<ServerStore> updateServersProvider;

  public ServerRepositoryFactory(Provider<FilterQuery> getServersProvider,
      Provider<ServerStore> updateServersProvider) {
    this.getServersProvider = getServersProvider;
    this.updateServersProvider = updateServersProvider;
  }

  public static ServerRepositoryFactory create(Provider<FilterQuery> getServersProvider,
      Provider<ServerStore> updateServersProvider) {
    return new ServerRepositoryFactory(getServersProvider, updateServersProvider);
  }

  /**
   * Static entry point that takes dependencies built elsewhere.
   */
  public static ServerRepository newInstance(FilterQuery getServers, ServerStore updateServers) {
    return new ServerRepository(getServers, updateServers);
  }

  @Override
  public ServerRepository get() {
    return newInstance(getServersProvider.get(), updateServersProvider.get());
  }
}
