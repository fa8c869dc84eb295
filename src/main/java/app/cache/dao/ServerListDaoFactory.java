/*
 * Provider that builds a new ServerListDao on each get, taking the ServerDao from the supplied
 * provider at that moment; createFrom builds one directly from a given ServerDao.
 */
package app.cache.dao;

import javax.inject.Provider;

public final class ServerListDaoFactory implements Provider<ServerListDao> {
  private final Provider<ServerDao> serverDaoProvider;

  public ServerListDaoFactory(Provider<ServerDao> serverDaoProvider) {
    this.serverDaoProvider = serverDaoProvider;
  }

  @Override
  public ServerListDao get() {
    return createFrom(serverDaoProvider.get());
  }

  public static ServerListDaoFactory create(Provider<ServerDao> serverDaoProvider) {
    return new ServerListDaoFactory(serverDaoProvider);
  }

  public static ServerListDao createFrom(ServerDao serverDao) {
    return new ServerListDao(serverDao);
  }
}
