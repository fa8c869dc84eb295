package app.data.repo;

import app.data.model.ServerInfo;
import app.data.model.ConnectionState;
import app.data.model.Credentials;
import app.data.model.Connection;
import app.data.model.GeoInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Single and Completable calls give one result each, while observeConnectionState keeps emitting
 * as the state changes. refreshGeoInfo only completes; read the result through getGeoInfo.
 */
public interface ConnectionRepository {
    /**
     * The VPN connection and the state it is in: getConnectionState and observeConnectionState give
     * the connection state (now, and each state as it comes).
     */
    Completable disconnect();

    Single<ServerInfo> getConnectedServer();

    Single<ConnectionState> getConnectionState();

    Single<GeoInfo> getGeoInfo();

    Single<Boolean> isConnected();

    Single<Boolean> isVpnPrepared();

    Observable<ConnectionState> observeConnectionState();

    Completable refreshGeoInfo();

    /**
     * Connects with the given connection settings, to the server or place the request names,
     * logging in with the given credentials.
     */
    Completable connect(Connection.Settings connectionSettings, Connection.Request connectionRequest, Credentials credentials);
}
