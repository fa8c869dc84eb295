/*
 * Provides NetworkFetcher instances for injection, building a new fetcher on each get from the
 * HttpCaller and ResponseBodyMapper its providers supply.
 */
package app.http;

import javax.inject.Provider;

public final class NetworkFetcherFactory<T> implements Provider<NetworkFetcher<T>> {
  private final Provider<HttpCaller> httpCallerProvider;

  private final Provider<ResponseBodyMapper> bodyMapperProvider;

  public NetworkFetcherFactory(Provider<HttpCaller> httpCallerProvider,
      Provider<ResponseBodyMapper> bodyMapperProvider) {
    this.httpCallerProvider = httpCallerProvider;
    this.bodyMapperProvider = bodyMapperProvider;
  }

  public static <T> NetworkFetcherFactory<T> create(Provider<HttpCaller> httpCallerProvider,
      Provider<ResponseBodyMapper> bodyMapperProvider) {
    // Built through the raw constructor, so T is not checked here and only fixes the parsed type
    // the fetcher declares.
    return new NetworkFetcherFactory(httpCallerProvider, bodyMapperProvider);
  }

  public static <T> NetworkFetcher<T> newInstance(HttpCaller httpCaller,
      ResponseBodyMapper bodyMapper) {
    return new NetworkFetcher<T>(httpCaller, bodyMapper);
  }

  @Override
  public NetworkFetcher<T> get() {
    // Both providers are queried again on every get, so the results are never cached here.
    return newInstance(httpCallerProvider.get(), bodyMapperProvider.get());
  }
}
