package app.http;

/**
 * Marker interface for configuration values exposed through {@link ConfigurationSource}.
 */

public interface Configuration {
}
