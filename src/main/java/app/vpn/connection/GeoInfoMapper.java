package app.vpn.connection;

import app.data.model.UserProfile;
import app.vpn.model.Server;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts the SDK's region server into a profile holding its place and coordinates.
 */
final class GeoInfoMapper<T, R> implements Function<Server, SingleSource<? extends UserProfile>> {
    public static final GeoInfoMapper INSTANCE = new GeoInfoMapper();

    @Override
    public final SingleSource<? extends UserProfile> apply(Server server) {
        Intrinsics.checkNotNullParameter(server, "vpnGeoData");
        String city = server.getCity();
        String country = server.getCountry();
        String countryCode = server.getCountryCode();
        // The country code must be non-null; a null code fails the stream here while city and
        // country may stay null.
        Intrinsics.checkNotNull(countryCode);
        return Single.just(new UserProfile(city, country, countryCode, server.getLatitude(), server.getLongitude()));
    }
}
