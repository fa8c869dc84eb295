package app.cache.dao;

import javax.inject.Provider;

/**
 * Provider that makes a new PopJoinDao on each get(), each holding the pop DAO the
 * injected provider hands out.
 */
public final class PopJoinDaoFactory implements Provider {

  private final Provider<PopDao> popDaoProvider;

  public PopJoinDaoFactory(final Provider<PopDao> popDaoProvider) {
    this.popDaoProvider = popDaoProvider;
  }

  @Override
  public PopJoinDao get() {
    // Makes a new DAO on every call. Whether the PopDao is shared depends on the provider, and
    // PopDaoFactory.get builds a new one each time.
    return newInstance(popDaoProvider.get());
  }

  public static PopJoinDaoFactory create(final Provider<PopDao> popDaoProvider) {
    return new PopJoinDaoFactory(popDaoProvider);
  }

  /**
   * Builds a DAO around the given PopDao without going through a provider.
   */
  public static PopJoinDao newInstance(final PopDao popDao) {
    return new PopJoinDao(popDao);
  }
}
