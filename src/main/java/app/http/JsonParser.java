/*
 * Parses an input stream into one object of the given class with LoganSquare and emits it as a
 * single-item Observable.
 */
package app.http;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.io.InputStream;

import app.log.Log;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

public final class JsonParser<T>
    implements Func1<InputStream, Observable<T>> {

  private final Class<T> targetClass;

  public JsonParser(Class<T> targetClass) {
    this.targetClass = targetClass;
  }

  @Override public Observable<T> call(InputStream inputStream) {
    try {
      T t = LoganSquare.parse(inputStream, targetClass);
      return Observable.just(t);
    } catch (Exception e) {
      // Any parse failure is rethrown unchecked, wrapping a ParseException that names the target
      // class.
      Exceptions.propagate(new ParseException("Error parsing " + targetClass.getSimpleName(), e));
      return null;
    } finally {
      // The stream is closed on both success and failure; a failed close is only logged, so it
      // never replaces the parse outcome.
      try {
        inputStream.close();
      } catch (IOException e) {
        Log.Logger.error(e, "Failed to close input stream");
      }
    }
  }
}
