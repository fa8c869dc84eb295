/*
 * Supplies LoginInteractor instances by combining a request manager, an API caller and an account
 * updater, each taken from its own provider.
 */
package app.account.login;

import javax.inject.Provider;

public final class LoginInteractorFactory implements Provider<LoginInteractor> {
  private final Provider<LoginRequestManager> loginRequestManagerProvider;

  private final Provider<LoginApiCaller> loginUpdateFunctionProvider;

  private final Provider<AccountInfoUpdater> accountUpdateFunctionProvider;

  public LoginInteractorFactory(Provider<LoginRequestManager> loginRequestManagerProvider,
      Provider<LoginApiCaller> loginUpdateFunctionProvider,
      Provider<AccountInfoUpdater> accountUpdateFunctionProvider) {
    this.loginRequestManagerProvider = loginRequestManagerProvider;
    this.loginUpdateFunctionProvider = loginUpdateFunctionProvider;
    this.accountUpdateFunctionProvider = accountUpdateFunctionProvider;
  }

  @Override
  public LoginInteractor get() {
    // Nothing is cached here, and every get() builds a new LoginInteractor from fresh provider
    // results, so having one shared instance depends on how this factory is used, not on get()
    // itself.
    return newInstance(loginRequestManagerProvider.get(), loginUpdateFunctionProvider.get(), accountUpdateFunctionProvider.get());
  }

  public static LoginInteractorFactory create(Provider<LoginRequestManager> loginRequestManagerProvider,
      Provider<LoginApiCaller> loginUpdateFunctionProvider,
      Provider<AccountInfoUpdater> accountUpdateFunctionProvider) {
    return new LoginInteractorFactory(loginRequestManagerProvider, loginUpdateFunctionProvider, accountUpdateFunctionProvider);
  }

  /**
   * Constructs directly from ready dependencies, in the order request manager, API caller and
   * account updater, which matches the order of the chain in LoginInteractor.
   */
  public static LoginInteractor newInstance(LoginRequestManager loginRequestManager,
      LoginApiCaller loginUpdateFunction, AccountInfoUpdater accountUpdateFunction) {
    return new LoginInteractor(loginRequestManager, loginUpdateFunction, accountUpdateFunction);
  }
}
