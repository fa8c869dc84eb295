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
        GeoInfo geoInfo = this.geoInfo;
        Location location = ipGeoResponse.getLocation();
        geoInfo.setCity(location.getCity());
        GeoInfo geoInfo2 = this.geoInfo;
        Location location2 = ipGeoResponse.getLocation();
        String countryCode = location2.getCountryCode();
        geoInfo2.setCountryCode(countryCode);
        GeoInfo geoInfo3 = this.geoInfo;
        String ip = ipGeoResponse.getIp();
        geoInfo3.setIp(ip);
        GeoInfo geoInfo4 = this.geoInfo;
        Location location3 = ipGeoResponse.getLocation();
        geoInfo4.setLongitude(location3.getLongitude());
        GeoInfo geoInfo5 = this.geoInfo;
        Location location4 = ipGeoResponse.getLocation();
        geoInfo5.setLatitude(location4.getLatitude());
    }
}
