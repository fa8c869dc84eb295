/*
 * Injection factory for IpGeoInteractor. It holds providers for the configuration source, the
 * network fetcher and the updater, and resolves them only when get is called. Each get therefore
 * builds a new interactor from whatever the providers return at that moment.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import javax.inject.Provider;

import app.http.ConfigurationSource;
import app.http.NetworkFetcher;

public final class IpGeoInteractorFactory implements Provider {

    private final Provider<ConfigurationSource<IpGeoConfiguration>> configurationProvider;
    
    private final Provider<NetworkFetcher<ResponseError>> apiRequestProvider;
    
    private final Provider<IpGeoUpdater> ipGeoUpdaterProvider;

    public IpGeoInteractorFactory(Provider<ConfigurationSource<IpGeoConfiguration>> configurationProvider, Provider<NetworkFetcher<ResponseError> > apiRequestProvider, Provider<IpGeoUpdater> ipGeoUpdaterProvider) {
        this.configurationProvider = configurationProvider;
        this.apiRequestProvider = apiRequestProvider;
        this.ipGeoUpdaterProvider = ipGeoUpdaterProvider;
    }

    @Override// javax.inject.Provider
    public IpGeoInteractor get() {
        // Providers are read in constructor-argument order, and a fresh IpGeoInteractor is built
        // on every call because nothing is cached here.
        return newInstance(this.configurationProvider.get(), this.apiRequestProvider.get(), this.ipGeoUpdaterProvider.get());
    }

    /**
     * Static equivalent of the constructor, for wiring code that only holds providers.
     */
    public static IpGeoInteractorFactory create(Provider<ConfigurationSource<IpGeoConfiguration>> configurationProvider, Provider<NetworkFetcher<ResponseError> > apiRequestProvider, Provider<IpGeoUpdater> ipGeoUpdaterProvider) {
        return new IpGeoInteractorFactory(configurationProvider, apiRequestProvider, ipGeoUpdaterProvider);
    }

    /**
     * Bypasses the providers for callers that already hold all three dependencies.
     */
    public static IpGeoInteractor newInstance(ConfigurationSource<IpGeoConfiguration> getIpGeoConfiguration, NetworkFetcher<ResponseError>  apiRequest, IpGeoUpdater ipGeoUpdateFunction) {
        return new IpGeoInteractor(getIpGeoConfiguration, apiRequest, ipGeoUpdateFunction);
    }
}
