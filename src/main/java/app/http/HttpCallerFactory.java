/*
 * Supplies HttpCaller instances for dependency injection. get builds a new caller on every call
 * from the OkHttpClient and NetworkStateProvider that its two stored providers supply, and this
 * class caches nothing.
 */
package app.http;

import javax.inject.Provider;

import app.network.NetworkStateProvider;

import okhttp3.OkHttpClient;

public final class HttpCallerFactory implements Provider<HttpCaller> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NetworkStateProvider> networkStateProvider;

  public HttpCallerFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<NetworkStateProvider> networkStateProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkStateProvider = networkStateProvider;
  }

  public static HttpCallerFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<NetworkStateProvider> networkStateProvider) {
    return new HttpCallerFactory(okHttpClientProvider, networkStateProvider);
  }

  public static HttpCaller newInstance(OkHttpClient okHttpClient,
      NetworkStateProvider networkStateProvider) {
    return new HttpCaller(okHttpClient, networkStateProvider);
  }

  @Override
  public HttpCaller get() {
    // Both providers are asked again on each get; whether they hand back shared instances depends
    // on their own scoping.
    return newInstance(okHttpClientProvider.get(), networkStateProvider.get());
  }
}
