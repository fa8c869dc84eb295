package app.http;

import o.c0;
import o.e0;

/**
 * Transforms each request before handing it to the {@link HttpCaller}.
 */
public abstract class RequestInterceptor implements s.o.e<c0, s.e<e0>> {

  private final HttpCaller httpCaller;

  public RequestInterceptor(HttpCaller httpCaller) {
    this.httpCaller = httpCaller;
  }

  /**
   * Runs once per request, before the caller adds the JSON content type and sends it.
   */
  public abstract c0 transform(c0 request);

  /**
   * The transformed request, not the original, is what gets sent.
   */
  @Override public s.e<e0> d(c0 request) {
    c0 transformedRequest = transform(request);
    return httpCaller.d(transformedRequest);
  }
}
