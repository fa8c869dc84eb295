package app.vpn.connection;

import app.data.model.Account;
import app.data.model.LocationInfo;
import app.location.CityAndCountryLocation;
import app.vpn.model.Settings;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps current settings into an account with its server name and IP and its city location.
 */
final class ConnectionInfoMapper<T, R> implements Function<Settings, SingleSource<? extends Account>> {
    public static final ConnectionInfoMapper INSTANCE = new ConnectionInfoMapper();

    @Override
    public final SingleSource<? extends Account> apply(Settings settings) {
        Intrinsics.checkNotNullParameter(settings, "connectionInfo");
        // The remaining account fields keep their defaults.
        return Single.just(new Account(new LocationInfo(settings.getServerName(), settings.getServerIp()), new CityAndCountryLocation(settings.getCity(), settings.getCountry(), settings.getCountryCode())));
    }
}
