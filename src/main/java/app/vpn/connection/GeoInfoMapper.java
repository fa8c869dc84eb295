/*
 * Turns the SDK's geo location into a GeoInfo with city, country, country code and coordinates, as
 * the flatMap step of getGeoInfo; the shared INSTANCE holds no state.
 */
package app.vpn.connection;

import app.data.model.GeoInfo;
import app.vpn.model.GeoLocation;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts the SDK's geolocation into the geo info holding its place and coordinates.
 */
final class GeoInfoMapper<T, R> implements Function<GeoLocation, SingleSource<? extends GeoInfo>> {
    public static final GeoInfoMapper INSTANCE = new GeoInfoMapper();

    @Override
    public final SingleSource<? extends GeoInfo> apply(GeoLocation location) {
        Intrinsics.checkNotNullParameter(location, "vpnGeoData");
        String city = location.getCity();
        String country = location.getCountry();
        String countryCode = location.getCountryCode();
        // Only the country code must be present: a null one makes apply throw, so the Single
        // fails, while a null city or country passes through unchanged.
        Intrinsics.checkNotNull(countryCode);
        return Single.just(new GeoInfo(city, country, countryCode, location.getLatitude(), location.getLongitude()));
    }
}
