/*
 * Wraps one injected configuration value in a cached single-item Observable, so every subscriber
 * receives that same object.
 */
package app.http;

import javax.inject.Inject;

import rx.Observable;

public class ConfigurationSource<T extends Configuration> {

  private final Observable<T> observable;

  @Inject public ConfigurationSource(T data) {
    observable = Observable.just(data).cache();
  }

  public Observable<T> observe() {
    return observable;
  }
}
