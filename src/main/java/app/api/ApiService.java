package app.api;

import app.http.Configuration;
import app.http.MirrorsConfiguration;

/**
 * Where and how the SDK reaches the provider's API. The host is a format with one "%s" that an
 * endpoint path fills.
 */
public interface ApiService extends Configuration {

    /**
     * Contains exactly one %s, which one of the endpoint paths below fills.
     */
    String getApiHost();

    MirrorsConfiguration getApiHostMirrorConfiguration();

    String getApiKey();

    String getApiLoginEndpoint();

    String getApiProtocolListEndpoint();

    String getApiServerListEndpoint();

    String getApiTokenRefreshEndpoint();

    String getApiWireGuardConnectionEndpoint();

    /**
     * The mirrors for WireGuard calls are kept apart from the API host's own mirrors.
     */
    MirrorsConfiguration getApiWireGuardMirrorsConfiguration();

    String getClient();
}
