package app.http;

import javax.inject.Provider;

/**
 * The raw provider field lets one factory serve any Configuration subtype; get casts the provided
 * value back to T.
 */
public final class ConfigurationSourceFactory<T extends Configuration> implements Provider<ConfigurationSource<T>> {
  private final Provider provider;

  public ConfigurationSourceFactory(Provider provider) {
    this.provider = provider;
  }

  public static <T extends Configuration> ConfigurationSourceFactory<T> create(
      Provider<T> provider) {
    return new ConfigurationSourceFactory(provider);
  }

  public static <T extends Configuration> ConfigurationSource<T> newInstance(T data) {
    return new ConfigurationSource<T>(data);
  }

  @Override
  public ConfigurationSource<T> get() {
    // Asks the provider for a new value on every call, so each source wraps the value current at
    // that moment.
    return newInstance((T) provider.get());
  }
}
