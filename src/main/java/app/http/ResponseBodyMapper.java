/*
 * Maps each response in a stream to its body's byte stream, leaving reading and closing to
 * downstream consumers.
 */
package app.http;

import java.io.InputStream;

import okhttp3.Response;
import rx.Observable;
import rx.functions.Func1;

public class ResponseBodyMapper implements
    Func1<Observable<Response>, Observable<InputStream>> {

  @Override public Observable<InputStream> call(Observable<Response> source) {
    return source.map(new Func1<Response, InputStream>() {
      @Override public InputStream call(Response response) {
        return response.body().byteStream();
      }
    });
  }
}
