/*
 * Supplies LoginApiCaller instances, pairing a network fetcher typed on ResponseError with a
 * LoginErrorFunction, either via the Provider contract or the static helpers.
 */
package app.account.login;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import javax.inject.Provider;

import app.account.error.LoginErrorFunction;
import app.http.NetworkFetcher;

public final class LoginApiCallerFactory implements Provider<LoginApiCaller> {
  private final Provider<NetworkFetcher<ResponseError>> apiRequestProvider;

  private final Provider<LoginErrorFunction> loginErrorFunctionProvider;

  public LoginApiCallerFactory(Provider<NetworkFetcher<ResponseError>> apiRequestProvider,
      Provider<LoginErrorFunction> loginErrorFunctionProvider) {
    this.apiRequestProvider = apiRequestProvider;
    this.loginErrorFunctionProvider = loginErrorFunctionProvider;
  }

  @Override
  public LoginApiCaller get() {
    // Both providers are queried on every call and a new caller is built each time, so the fetcher
    // and error function stay fixed for that caller's lifetime.
    return newInstance(apiRequestProvider.get(), loginErrorFunctionProvider.get());
  }

  public static LoginApiCallerFactory create(Provider<NetworkFetcher<ResponseError>> apiRequestProvider,
      Provider<LoginErrorFunction> loginErrorFunctionProvider) {
    return new LoginApiCallerFactory(apiRequestProvider, loginErrorFunctionProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static LoginApiCaller newInstance(NetworkFetcher<ResponseError> apiRequest,
      LoginErrorFunction loginErrorFunction) {
    return new LoginApiCaller(apiRequest, loginErrorFunction);
  }
}
