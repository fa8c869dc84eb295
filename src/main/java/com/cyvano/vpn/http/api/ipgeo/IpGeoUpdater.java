/*
 * Copies a parsed IpGeoResponse into the shared GeoInfo; IpGeoInteractor.fetch uses it as its
 * doOnNext action.
 */
package com.cyvano.vpn.http.api.ipgeo;

import javax.inject.Inject;

import app.api.GeoInfo;
import rx.functions.Action1;

public final class IpGeoUpdater implements Action1<IpGeoResponse> {
    
    private final GeoInfo geoInfo;

    @Inject
    public IpGeoUpdater(GeoInfo geoInfo) {
        this.geoInfo = geoInfo;
    }

    @Override
    public final void call(IpGeoResponse ipGeoResponse) {
        // Expects a non-null location, which is read here before any GeoInfo setter runs.
        this.geoInfo.setCity(ipGeoResponse.getLocation().getCity());
        this.geoInfo.setCountryCode(ipGeoResponse.getLocation().getCountryCode());
        this.geoInfo.setIp(ipGeoResponse.getIp());
        this.geoInfo.setLongitude(ipGeoResponse.getLocation().getLongitude());
        this.geoInfo.setLatitude(ipGeoResponse.getLocation().getLatitude());
    }
}
