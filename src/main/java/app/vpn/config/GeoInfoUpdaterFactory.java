/*
 * Injection provider that builds a GeoInfoUpdater from two providers. create builds the factory,
 * newInstance builds an updater from values already resolved, and get combines the two.
 */
package app.vpn.config;

import javax.inject.Provider;

import app.api.GeoInfo;
import com.cyvano.vpn.http.api.ipgeo.IpGeoInteractor;

public final class GeoInfoUpdaterFactory implements Provider {
    private final Provider<GeoInfo> geoInfoProvider;
    private final Provider<IpGeoInteractor> fetchIpGeoProvider;
    
    public GeoInfoUpdaterFactory(final Provider<GeoInfo> geoInfoProvider, final Provider<IpGeoInteractor> fetchIpGeoProvider) {
        this.geoInfoProvider = geoInfoProvider;
        this.fetchIpGeoProvider = fetchIpGeoProvider;
    }
    
    public static GeoInfoUpdaterFactory create(final Provider<GeoInfo> geoInfoProvider, final Provider<IpGeoInteractor> fetchIpGeoProvider) {
        return new GeoInfoUpdaterFactory(geoInfoProvider, fetchIpGeoProvider);
    }
    
    public static GeoInfoUpdater newInstance(final GeoInfo geoInfo, final IpGeoInteractor ipGeoInteractor) {
        return new GeoInfoUpdater(geoInfo, ipGeoInteractor);
    }
    
    @Override
    public GeoInfoUpdater get() {
        // Each get resolves both providers again and returns a new updater. Whether several
        // updaters write into the same GeoInfo depends on how that provider is scoped.
        return newInstance(this.geoInfoProvider.get(), this.fetchIpGeoProvider.get());
    }
}
