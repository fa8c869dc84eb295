package app.vpn.connection2;

import app.data.model.Account;
import app.data.model.LocationInfo;
import app.location.CityAndCountryLocation;
import app.vpn.model2.Settings;

import m.a.c0.g_2;
import m.a.u;
import m.a.y;

import n.y.d.k_2;

/**
 * Wraps current settings into an account with its server name and IP and its city location.
 */
final class ConnectionInfoMapper<T, R> implements g_2<Settings, y<? extends Account>> {
    public static final ConnectionInfoMapper INSTANCE = new ConnectionInfoMapper();

    @Override
    public final y<? extends Account> apply(Settings settings) {
        k_2.e(settings, "connectionInfo");
        // The trailing arguments, together with the null, leave the remaining account fields at
        // their defaults.
        return u.t(new Account(new LocationInfo(settings.getServerName(), settings.getServerIp()), new CityAndCountryLocation(settings.getCity(), settings.getCountry(), settings.getCountryCode()), false, 0L, 0, 28, null));
    }
}
