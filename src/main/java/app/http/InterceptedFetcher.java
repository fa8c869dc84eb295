/*
 * Sends each request through the RequestInterceptor, which rewrites and executes it, wraps each
 * response stream with the body parser, then flattens everything into response body streams.
 */
package app.http;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.Request;
import rx.Observable;

public class InterceptedFetcher<T> {

  private final RequestInterceptor interceptor;
  private final ResponseBodyMapper bodyMapper;

  @Inject public InterceptedFetcher(RequestInterceptor interceptor, ResponseBodyMapper bodyMapper) {
    this.interceptor = interceptor;
    this.bodyMapper = bodyMapper;
  }

  public Observable<InputStream> fetch(Observable<Request> networkRequests,
      BodyParser<T> parser) {
    // map keeps each response stream nested until bodyMapper flattens it.
    return networkRequests.map(interceptor)
        .map(parser)
        .flatMap(bodyMapper);
  }
}
