package app.vpn.config;

import javax.inject.Inject;

import app.sdk.vpn.data.info.GeoInfo;
import app.pop.model.Pop;
import app.pop.model.Server;

import n.y.d.k_2;

/**
 * Copies the connected server's location into the shared GeoInfo.
 */
public final class GeoInfoUpdater {
    private final GeoInfo geoInfo;
    
    @Inject
    public GeoInfoUpdater(final GeoInfo geoInfo, final com.cyvano.vpn.http.api.ipgeo.a ipGeoInteractor) {
        k_2.e(geoInfo, "geoInfo");
        k_2.e(ipGeoInteractor, "fetchIpGeo");
        this.geoInfo = geoInfo;
    }
    
    /**
     * Overwrites every field in turn, so a reader running concurrently may briefly see a mix of
     * old and new values. The server IP address and pop country code must not be null.
     */
    public final void updateGeoInfo(final Server server, final Pop pop) {
        k_2.e(server, "server");
        k_2.e(pop, "pop");
        final GeoInfo geoInfo = this.geoInfo;
        final String ipAddress = server.getIpAddress();
        k_2.d((Object)ipAddress, "server.ipAddress");
        geoInfo.setIpAddress(ipAddress);
        this.geoInfo.setCity(pop.getCity());
        final GeoInfo geoInfo2 = this.geoInfo;
        final String countryCode = pop.getCountryCode();
        k_2.d((Object)countryCode, "pop.countryCode");
        geoInfo2.setCountryCode(countryCode);
        this.geoInfo.setLatitude(pop.getLatitude());
        this.geoInfo.setLongitude(pop.getLongitude());
    }
}
