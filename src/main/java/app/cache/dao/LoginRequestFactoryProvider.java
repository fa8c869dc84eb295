package app.cache.dao;

import javax.inject.Provider;

/**
 * Provider that makes a new LoginRequestFactory on each get(), each holding the pop DAO the
 * injected provider hands out.
 */
public final class LoginRequestFactoryProvider implements Provider {

  private final Provider<LocaleSetter> popDaoProvider;

  public LoginRequestFactoryProvider(final Provider<LocaleSetter> popDaoProvider) {
    this.popDaoProvider = popDaoProvider;
  }

  @Override
  public LoginRequestFactory get() {
    return newInstance(popDaoProvider.get());
  }

  public static LoginRequestFactoryProvider create(final Provider<LocaleSetter> popDaoProvider) {
    return new LoginRequestFactoryProvider(popDaoProvider);
  }

  public static LoginRequestFactory newInstance(final LocaleSetter popDao) {
    return new LoginRequestFactory(popDao);
  }
}
