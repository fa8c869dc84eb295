/*
 * Provider of PopDao: get() builds a new PopDao through create() on every call, while the factory
 * itself is one lazily made instance.
 */
package app.cache.dao;

import javax.inject.Provider;

public final class PopDaoFactory implements Provider {

  /**
   * The holder class is loaded on the first getInstance() call, which makes INSTANCE then and only
   * once.
   */
  private static final class Holder {

    private static final PopDaoFactory INSTANCE = new PopDaoFactory();
  }

  public static PopDaoFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static PopDao create() {
    return new PopDao();
  }

  @Override
  public PopDao get() {
    return create();
  }

}
