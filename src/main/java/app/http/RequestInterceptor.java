/*
 * Subclasses supply transform. call then hands the rewritten request to the wrapped HttpCaller,
 * which still adds the JSON header, checks network state and executes it.
 */
package app.http;

import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.functions.Func1;

/**
 * Transforms each request before handing it to the {@link HttpCaller}.
 */
public abstract class RequestInterceptor implements Func1<Request, Observable<Response>> {

  private final HttpCaller httpCaller;

  public RequestInterceptor(HttpCaller httpCaller) {
    this.httpCaller = httpCaller;
  }

  public abstract Request transform(Request request);

  @Override public Observable<Response> call(Request request) {
    Request transformedRequest = transform(request);
    return httpCaller.call(transformedRequest);
  }
}
