package app.vpn.connection2;

import app.data.model.UserProfile;
import app.vpn.model2.Server;

import m.a.c0.g_2;
import m.a.u;
import m.a.y;

import n.y.d.k_2;

/**
 * Converts the SDK's region server into a profile holding its place and coordinates.
 */
final class GeoInfoMapper<T, R> implements g_2<Server, y<? extends UserProfile>> {
    public static final GeoInfoMapper INSTANCE = new GeoInfoMapper();

    @Override
    public final y<? extends UserProfile> apply(Server server) {
        k_2.e(server, "vpnGeoData");
        String city = server.getCity();
        String country = server.getCountry();
        String countryCode = server.getCountryCode();
        // The country code must be non-null; a null code fails the stream here while city and
        // country may stay null.
        k_2.c(countryCode);
        return u.t(new UserProfile(city, country, countryCode, server.getLatitude(), server.getLongitude()));
    }
}
