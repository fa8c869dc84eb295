/*
 * Supplies ProtocolDao to dependency injection through one shared stateless provider, and every
 * get or provideInstance call builds a new ProtocolDao.
 */
package app.cache.dao;

import javax.inject.Provider;

public final class ProtocolDaoFactory implements Provider<ProtocolDao> {
  private static final ProtocolDaoFactory INSTANCE = new ProtocolDaoFactory();

  @Override
  public ProtocolDao get() {
    return provideInstance();
  }

  public static ProtocolDaoFactory getInstance() {
    return INSTANCE;
  }

  public static ProtocolDao provideInstance() {
    return new ProtocolDao();
  }
}
