package app.vpn.config;

import javax.inject.Provider;

import app.api.GeoInfo;

/**
 * Creates a new GeoInfoUpdater on every get(), pulling both dependencies from their providers at
 * that moment.
 */
public final class GeoInfoUpdaterFactory implements Provider {
    private final Provider<GeoInfo> geoInfoProvider;
    private final Provider<com.cyvano.vpn.http.api.ipgeo.IpGeoInteractor> fetchIpGeoProvider;
    
    public GeoInfoUpdaterFactory(final Provider<GeoInfo> geoInfoProvider, final Provider<com.cyvano.vpn.http.api.ipgeo.IpGeoInteractor> fetchIpGeoProvider) {
        this.geoInfoProvider = geoInfoProvider;
        this.fetchIpGeoProvider = fetchIpGeoProvider;
    }
    
    public static GeoInfoUpdaterFactory create(final Provider<GeoInfo> provider, final Provider<com.cyvano.vpn.http.api.ipgeo.IpGeoInteractor> provider2) {
        return new GeoInfoUpdaterFactory(provider, provider2);
    }
    
    /**
     * Builds an updater directly from already resolved dependencies, without providers.
     */
    public static GeoInfoUpdater newInstance(final GeoInfo geoInfo, final com.cyvano.vpn.http.api.ipgeo.IpGeoInteractor ipGeoInteractor) {
        return new GeoInfoUpdater(geoInfo, ipGeoInteractor);
    }
    
    @Override
    public GeoInfoUpdater get() {
        return newInstance(this.geoInfoProvider.get(), this.fetchIpGeoProvider.get());
    }
}
