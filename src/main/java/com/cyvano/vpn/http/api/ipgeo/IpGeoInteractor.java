package com.cyvano.vpn.http.api.ipgeo;

import app.http.ConfigurationSource;
import app.http.JsonParser;
import app.http.NetworkFetcher;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import javax.inject.Inject;

import o.c0;

/**
 * Fetches the geolocation for the current connection and copies the result into the shared GeoInfo
 * through the updater.
 */
public final class IpGeoInteractor {

    private final ConfigurationSource<IpGeoConfiguration> configuration;
    private final NetworkFetcher<ResponseError> apiRequest;
    private final IpGeoUpdater ipGeoUpdateFunction;

    @Inject
    public IpGeoInteractor(ConfigurationSource<IpGeoConfiguration> getConfiguration,
        NetworkFetcher<ResponseError> apiRequest,
        IpGeoUpdater ipGeoUpdateFunction) {
        this.configuration = getConfiguration;
        this.apiRequest = apiRequest;
        this.ipGeoUpdateFunction = ipGeoUpdateFunction;
    }

    public s.e<IpGeoResponse> fetch() {
        // The body is parsed into IpGeoResponse before the updater sees it. Error bodies are
        // handled by IpGeoErrorConverter instead.
        return apiRequest.fetch(configurationRequest(), new IpGeoErrorConverter())
            .r(new JsonParser<>(IpGeoResponse.class))
            .l(ipGeoUpdateFunction);
    }


    private s.e<c0> configurationRequest() {
        // A new request, with a new nonce URL, is built for each configuration emission.
        s.e<c0> request = configuration.observe().r(NonceUrlMapper.INSTANCE);
        return request;
    }
}
