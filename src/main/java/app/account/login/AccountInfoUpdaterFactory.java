/*
 * Builds AccountInfoUpdater objects from two providers, either through the Provider contract or
 * directly through the static helpers.
 */
package app.account.login;

import javax.inject.Provider;

import app.api.AuthInfo;
import app.api.ConnectionMonitor;

public final class AccountInfoUpdaterFactory implements Provider<AccountInfoUpdater> {
  private final Provider<AuthInfo> authInfoProvider;

  private final Provider<ConnectionMonitor> accountInfoProvider;

  public AccountInfoUpdaterFactory(
      Provider<AuthInfo> authInfoProvider,
      Provider<ConnectionMonitor> accountInfoProvider) {
    this.authInfoProvider = authInfoProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public AccountInfoUpdater get() {
    // Each call asks both providers again and constructs a fresh updater, and nothing is cached
    // here, so whether two updaters share the same AuthInfo or ConnectionMonitor depends only on
    // what the providers return.
    return newInstance(authInfoProvider.get(), accountInfoProvider.get());
  }

  public static AccountInfoUpdaterFactory create(Provider<AuthInfo> authInfoProvider,
      Provider<ConnectionMonitor> accountInfoProvider) {
    return new AccountInfoUpdaterFactory(authInfoProvider, accountInfoProvider);
  }

  public static AccountInfoUpdater newInstance(AuthInfo authInfo, ConnectionMonitor accountInfo) {
    return new AccountInfoUpdater(authInfo, accountInfo);
  }
}
