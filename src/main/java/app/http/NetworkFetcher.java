/*
 * Calls HttpCaller directly on each request, lets the body parser screen each resulting response
 * stream, and flattens the streams into response body input streams.
 */
package app.http;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.Request;
import rx.Observable;

public class NetworkFetcher<T> {

  private final HttpCaller httpCaller;
  private final ResponseBodyMapper bodyMapper;

  @Inject public NetworkFetcher(HttpCaller httpCaller, ResponseBodyMapper bodyMapper) {
    this.httpCaller = httpCaller;
    this.bodyMapper = bodyMapper;
  }

  public Observable<InputStream> fetch(Observable<Request> networkRequests,
      BodyParser<T> parser) {
    return networkRequests.map(httpCaller)
        .map(parser)
        .flatMap(bodyMapper);
  }
}
