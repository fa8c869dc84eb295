/*
 * Copies a chosen server's IP address and its pop's city, country code and coordinates into the
 * GeoInfo instance injected at construction. Each call overwrites the values stored by the
 * previous one.
 */
package app.vpn.config;

import javax.inject.Inject;

import app.api.GeoInfo;
import com.cyvano.vpn.http.api.ipgeo.IpGeoInteractor;
import app.pop.model.Pop;
import app.pop.model.Server;

import kotlin.jvm.internal.Intrinsics;

public final class GeoInfoUpdater {
    private final GeoInfo geoInfo;
    
    @Inject
    public GeoInfoUpdater(final GeoInfo geoInfo, final IpGeoInteractor ipGeoInteractor) {
        Intrinsics.checkNotNullParameter(geoInfo, "geoInfo");
        Intrinsics.checkNotNullParameter(ipGeoInteractor, "fetchIpGeo");
        this.geoInfo = geoInfo;
    }
    
    /**
     * Fields are written in order, and the two null checks sit between the writes. If the country
     * code is null, the IP and city are already stored before the check fails, so GeoInfo is left
     * partly updated. City, latitude and longitude are stored without checks.
     */
    public final void updateGeoInfo(final Server server, final Pop pop) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(pop, "pop");
        final String ipAddress = server.getIpAddress();
        Intrinsics.checkNotNullExpressionValue(ipAddress, "server.ipAddress");
        this.geoInfo.setIp(ipAddress);
        this.geoInfo.setCity(pop.getCity());
        final String countryCode = pop.getCountryCode();
        Intrinsics.checkNotNullExpressionValue(countryCode, "pop.countryCode");
        this.geoInfo.setCountryCode(countryCode);
        this.geoInfo.setLatitude(pop.getLatitude());
        this.geoInfo.setLongitude(pop.getLongitude());
    }
}
