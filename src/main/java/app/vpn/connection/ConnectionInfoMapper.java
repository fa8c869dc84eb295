package app.vpn.connection;

import app.data.model.ServerInfo;
import app.data.model.ServerHost;
import app.location.CityAndCountryLocation;
import app.vpn.model.VpnConnectionInfo;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the current connection info into the server info with its server name and IP and its city location.
 */
final class ConnectionInfoMapper<T, R> implements Function<VpnConnectionInfo, SingleSource<? extends ServerInfo>> {
    public static final ConnectionInfoMapper INSTANCE = new ConnectionInfoMapper();

    @Override
    public final SingleSource<? extends ServerInfo> apply(VpnConnectionInfo connectionInfo) {
        Intrinsics.checkNotNullParameter(connectionInfo, "connectionInfo");
        // The remaining server info fields keep their defaults.
        return Single.just(new ServerInfo(new ServerHost(connectionInfo.getServerName(), connectionInfo.getServerIp()), new CityAndCountryLocation(connectionInfo.getCity(), connectionInfo.getCountry(), connectionInfo.getCountryCode())));
    }
}
