/*
 * Shared stateless provider that builds a new ServerDao on each get or provideInstance call, for
 * wiring into dependency injection.
 */
package app.cache.dao;

import javax.inject.Provider;

public final class ServerDaoFactory implements Provider<ServerDao> {
  private static final ServerDaoFactory INSTANCE = new ServerDaoFactory();

  @Override
  public ServerDao get() {
    return provideInstance();
  }

  public static ServerDaoFactory getInstance() {
    return INSTANCE;
  }

  public static ServerDao provideInstance() {
    return new ServerDao();
  }
}
