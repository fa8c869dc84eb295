/*
 * Injection factory that builds a new IpGeoUpdater on each get, taking GeoInfo from its provider
 * at that moment. create and newInstance are static shortcuts for wrapping a provider or for
 * passing GeoInfo directly.
 */
package com.cyvano.vpn.http.api.ipgeo;

import javax.inject.Provider;

import app.api.GeoInfo;

public final class IpGeoUpdaterFactory implements Provider {
    private final Provider<GeoInfo> geoInfoProvider;

    public IpGeoUpdaterFactory(Provider<GeoInfo> geoInfoProvider) {
        this.geoInfoProvider = geoInfoProvider;
    }

    @Override
    public IpGeoUpdater get() {
        return newInstance(this.geoInfoProvider.get());
    }

    public static IpGeoUpdaterFactory create(Provider<GeoInfo> geoInfoProvider) {
        return new IpGeoUpdaterFactory(geoInfoProvider);
    }

    public static IpGeoUpdater newInstance(GeoInfo geoInfo) {
        return new IpGeoUpdater(geoInfo);
    }
}
