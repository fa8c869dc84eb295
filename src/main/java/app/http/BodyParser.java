/*
 * Keeps only status-200 responses from the source. When none pass, it reads the source's response
 * bodies, parses each with the subclass parser, and emits the error that createError builds from
 * the parsed value.
 */
package app.http;

import java.io.InputStream;

import okhttp3.Response;
import rx.Observable;
import rx.functions.Func1;

/**
 * Passes through responses with status 200; otherwise parses the body and emits the
 * resulting error.
 */
public abstract class BodyParser<T>
    implements Func1<Observable<Response>, Observable<Response>> {

  @Override public Observable<Response> call(Observable<Response> source) {
    // If a 200 response passes the filter, switchIfEmpty never subscribes its fallback, so no body
    // is parsed.
    return source.filter(response -> response.code() == 200)
        .switchIfEmpty(Observable.just(source)
            .flatMap(new ResponseBodyMapper())
            .flatMap(createParser())
            .flatMap(t -> Observable.error(createError(t))));
  }

  public abstract Func1<InputStream, Observable<T>> createParser();

  public abstract Throwable createError(T data);
}
