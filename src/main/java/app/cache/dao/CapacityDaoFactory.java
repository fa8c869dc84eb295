/*
 * Provider whose get builds a new CapacityDao on every call; getInstance always returns the same
 * factory object.
 */
package app.cache.dao;

import javax.inject.Provider;

public final class CapacityDaoFactory implements Provider {

  private static final class Holder {

    /**
     * The holder class is initialized only on the first getInstance call, so the factory is
     * created lazily, and class initialization makes that thread-safe.
     */
    private static final CapacityDaoFactory INSTANCE = new CapacityDaoFactory();
  }

  public static CapacityDaoFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static CapacityDao create() {
    return new CapacityDao();
  }

  @Override
  public CapacityDao get() {
    return create();
  }
}
