package app.http;

import javax.inject.Inject;

public class ConfigurationSource<T extends Configuration> {

  private final s.e<T> observable;

  @Inject public ConfigurationSource(T data) {
    // The single value is wrapped once here, so every observer shares this one stream.
    observable = s.e.x(data).b();
  }

  public s.e<T> observe() {
    return observable;
  }
}
