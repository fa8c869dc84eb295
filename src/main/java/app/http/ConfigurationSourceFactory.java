package app.http;

import javax.inject.Provider;

/**
 * Raw types here let one factory serve any Configuration subtype; get casts the provided value
 * back to Configuration.
 */
public final class ConfigurationSourceFactory implements Provider<ConfigurationSource> {
  private final Provider provider;

  public ConfigurationSourceFactory(Provider provider) {
    this.provider = provider;
  }

  public static <T extends Configuration> ConfigurationSourceFactory create(
      Provider<T> provider) {
    return new ConfigurationSourceFactory(provider);
  }

  public static <T extends Configuration> ConfigurationSource<T> newInstance(T data) {
    return new ConfigurationSource<T>(data);
  }

  @Override
  public ConfigurationSource get() {
    // Asks the provider for a new value on every call, so each source wraps the value current at
    // that moment.
    return newInstance((Configuration) provider.get());
  }
}
