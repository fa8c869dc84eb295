package app.http;

import java.io.InputStream;

import o.e0;

public class ResponseBodyMapper implements
    s.o.e<s.e<e0>, s.e<InputStream>> {

  /**
   * Maps each response to its body stream. The stream is left open for the consumer to close.
   */
  @Override public s.e<InputStream> d(s.e<e0> source) {
    return source.A(new s.o.e<e0, InputStream>() {
      @Override public InputStream d(e0 response) {
        return response.a().a();
      }
    });
  }
}
