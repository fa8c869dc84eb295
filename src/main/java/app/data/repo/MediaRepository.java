package app.data.repo;

import app.data.model.ServerInfo;
import app.data.model.ConnectionState;
import app.data.model.Credentials;
import app.data.model.Connection;
import app.data.model.GeoInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface MediaRepository {
    /**
     * The VPN connection: clearCache disconnects, updateComments connects, getLatestComment and
     * observeComments give the connection state (now, and each state as it comes).
     */
    Completable clearCache();

    Single<ServerInfo> getAccount();

    Single<ConnectionState> getLatestComment();

    Single<GeoInfo> getProfile();

    Single<Boolean> isAvailable();

    Single<Boolean> isSyncing();

    Observable<ConnectionState> observeComments();

    Completable refresh();

    /**
     * Connects with the given connection settings, to the server or place the request names,
     * logging in with the given credentials.
     */
    Completable updateComments(Connection.Settings connectionSettings, Connection.Request connectionRequest, Credentials credentials);
}
