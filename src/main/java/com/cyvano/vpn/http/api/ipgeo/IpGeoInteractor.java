/*
 * Fetches IP geolocation data. The configuration becomes a request carrying a random nonce, which
 * goes through the NetworkFetcher with IpGeoErrorConverter handling error bodies. The body is
 * parsed into an IpGeoResponse and copied into GeoInfo by IpGeoUpdater.
 */
package com.cyvano.vpn.http.api.ipgeo;

import app.http.ConfigurationSource;
import app.http.JsonParser;
import app.http.NetworkFetcher;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import javax.inject.Inject;

import okhttp3.Request;
import rx.Observable;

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

    public Observable<IpGeoResponse> fetch() {
        // doOnNext runs the updater on each parsed response before that response reaches the
        // subscriber, so GeoInfo is already updated when onNext fires.
        return apiRequest.fetch(configurationRequest(), new IpGeoErrorConverter())
            .flatMap(new JsonParser<>(IpGeoResponse.class))
            .doOnNext(ipGeoUpdateFunction);
    }


    private Observable<Request> configurationRequest() {
        // Each configuration emission yields a new Request with its own random nonce.
        return configuration.observe().flatMap(NonceUrlMapper.INSTANCE);
    }
}
