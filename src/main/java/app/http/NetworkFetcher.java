package app.http;

import java.io.InputStream;

import javax.inject.Inject;

import o.c0;

public class NetworkFetcher<T> {

  private final HttpCaller httpCaller;
  private final ResponseBodyMapper bodyMapper;

  @Inject public NetworkFetcher(HttpCaller httpCaller, ResponseBodyMapper bodyMapper) {
    this.httpCaller = httpCaller;
    this.bodyMapper = bodyMapper;
  }

  public s.e<InputStream> fetch(s.e<c0> networkRequests,
      BodyParser<T> parser) {
    // The same chain as the intercepted variant, but requests reach the caller unchanged.
    return networkRequests.A(httpCaller)
        .A(parser)
        .r(bodyMapper);
  }
}
