package app.http;

import java.io.InputStream;

import javax.inject.Inject;

import o.c0;

public class InterceptedFetcher<T> {

  private final RequestInterceptor interceptor;
  private final ResponseBodyMapper bodyMapper;

  @Inject public InterceptedFetcher(RequestInterceptor interceptor, ResponseBodyMapper bodyMapper) {
    this.interceptor = interceptor;
    this.bodyMapper = bodyMapper;
  }

  /**
   * Each request passes through the interceptor's transform and call, then the status check of the
   * parser, and is finally unwrapped to its body stream.
   */
  public s.e<InputStream> fetch(s.e<c0> networkRequests,
      BodyParser<T> parser) {
    return networkRequests.A(interceptor)
        .A(parser)
        .r(bodyMapper);
  }
}
