package app.http;

import java.io.InputStream;

import o.e0;

/**
 * Passes through responses with status 200; otherwise parses the body and emits the
 * resulting error.
 */
public abstract class BodyParser<T>
    implements s.o.e<s.e<e0>, s.e<e0>> {

  /**
   * A 200 response passes through as is. Otherwise the source is parsed into T, and the result is
   * emitted as the error from createError.
   */
  @Override public s.e<e0> d(s.e<e0> source) {
    return source.p(response -> response.l() == 200)
        .W(s.e.x(source)
            .r(new ResponseBodyMapper())
            .r(createParser())
            .r(t -> s.e.o(createError(t))));
  }

  public abstract s.o.e<InputStream, s.e<T>> createParser();

  public abstract Throwable createError(T data);
}
