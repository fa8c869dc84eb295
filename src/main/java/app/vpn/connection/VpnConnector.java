/*
 * Implements ConnectionRepository on top of the VPN SDK. Each SDK call is turned into an RxJava
 * type through RxConvert, and its errors are passed through mapThrowable, which delegates to one
 * NetworkExceptionMapper. connect builds RequestOptions from the settings and credentials, then
 * picks a path: a named server, a city or country location handed to ConnectTask, or the nearest
 * server. State queries turn the SDK's integer states into ConnectionState through
 * toConnectionState, and connect calls attach connecting and permission-revoked notifications from
 * the notification factory.
 */
package app.vpn.connection;

import com.velvivia.consumervpn.presentation.notification.VpnNotification;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;

import java.util.concurrent.Callable;

import app.data.model.ServerInfo;
import app.data.model.ConnectionState;
import app.data.model.Credentials;
import app.data.model.Connection;
import app.data.model.ServerLocation;
import app.data.model.GeoInfo;
import app.data.repo.ConnectionRepository;
import app.location.CityAndCountryLocation;
import app.location.CountryLocation;
import app.rx.ext.ErrorMapping;
import app.rx.ext.RxConvert;
import app.vpn.error.mapper.NetworkExceptionMapper;
import app.vpn.errors.MissingLocationException;
import app.vpn.mapping.VpnMapping;
import app.vpn.model.ConnectionStatus;
import app.vpn.model.VpnPop;
import app.vpn.model.NotificationData;
import app.vpn.model.RequestOptions;
import app.vpn.model.ConnectionProtocol;
import vpn.sdk.VpnSdk;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

/**
 * Connects and disconnects through the VPN SDK and maps its states,
 * results and errors to the app's models.
 */
public final class VpnConnector implements ConnectionRepository {
    /**
     * Package-visible because ConnectTask calls observeLocation and observeHosts on it directly.
     */
    final VpnSdk vpnSdk;
    /**
     * Created in the constructor rather than passed in; mapThrowable and both error-mapper classes
     * end at this instance.
     */
    private final NetworkExceptionMapper errorMapper;
    private final VpnNotificationFactory notificationFactory;

    public VpnConnector(VpnSdk vpnSdk, VpnNotificationFactory vpnNotificationFactory) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        Intrinsics.checkNotNullParameter(vpnNotificationFactory, "vpnNotificationFactory");
        this.errorMapper = new NetworkExceptionMapper();
        this.vpnSdk = vpnSdk;
        this.notificationFactory = vpnNotificationFactory;
    }

    /**
     * Translates the SDK's integer state: 0 is disconnected, 1 connecting, 2 connected and 3
     * disconnected with an error. Any other value, say 7, is logged and becomes UNKNOWN instead of
     * failing the stream.
     */
    private final ConnectionState toConnectionState(int state) {
        ConnectionState connectionState;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        Timber.e("An unknown state received: " + state);
                        connectionState = ConnectionState.UNKNOWN;
                    } else {
                        connectionState = ConnectionState.DISCONNECTED_ERROR;
                    }
                } else {
                    connectionState = ConnectionState.CONNECTED;
                }
            } else {
                connectionState = ConnectionState.CONNECTING;
            }
        } else {
            connectionState = ConnectionState.DISCONNECTED;
        }
        return connectionState;
    }

    /**
     * Builds the SDK request from the given credentials and the connection settings' server,
     * protocol and port.
     */
    private final RequestOptions buildConfig(Credentials credentials, Connection.Settings connectionSettings) {
        // Each credential field is chosen on its own, so an SDK config with a username but a null
        // password yields the SDK username and the given password.
        String username;
        String password;
        // Credentials stored in the SDK take precedence over the given ones
        RequestOptions.Builder builder = new RequestOptions.Builder((username = vpnSdk.getConfig().getUsername()) == null ? credentials.getUsername() : username,
                (password = vpnSdk.getConfig().getPassword()) == null ? credentials.getPassword() : password);
        builder.setServerId(connectionSettings.getServerId());
        builder.setServerGroup(connectionSettings.getServerGroup());
        // The host is the same for every request; the server id, group, protocols, port and flags
        // are what come from the settings.
        builder.setHost("gateway.example");
        // The port is set only for connection protocols other than IKEV2; with IKEV2 the builder
        // keeps whatever port it defaults to.
        if (VpnMapping.toVpnConnectionProtocol(connectionSettings.getConnectionProtocol()) != ConnectionProtocol.IKEV2) {
            builder.setPort(VpnMapping.toVpnPort(connectionSettings.getPort()));
        }
        builder.setVpnProtocol(VpnMapping.toVpnProtocol(connectionSettings.getVpnProtocol()));
        // Logging is off and the retry count is 0 for every request built here, whatever the
        // settings say.
        builder.setLoggingEnabled(false);
        builder.setConnectionProtocol(VpnMapping.toVpnConnectionProtocol(connectionSettings.getConnectionProtocol()));
        builder.setRetryCount(0);
        builder.setScrambleOn(connectionSettings.isScramble());
        builder.setReconnectOn(connectionSettings.isReconnect());
        return builder.build();
    }

    /**
     * Used by connect and by ConnectTask when no city or country location applies; ignoreElement
     * drops the SDK's result value, so only success or a mapped error reaches the caller.
     */
    final Completable connectToNearest(RequestOptions requestOptions) {
        return ErrorMapping.mapSingleErrors(RxConvert.toSingle(this.vpnSdk.connectToNearest(createNotificationData(), createFallbackNotificationData(), requestOptions)), new VpnErrorMapper()).ignoreElement();
    }

    /**
     * Called from PopConnectMapper with a pop that ConnectTask resolved from a city or a country.
     */
    final Completable connectToPop(VpnPop location, RequestOptions requestOptions) {
        return ErrorMapping.mapSingleErrors(RxConvert.toSingle(this.vpnSdk.connectToPop(location, createNotificationData(), createFallbackNotificationData(), requestOptions)), new VpnErrorMapper()).ignoreElement();
    }

    /**
     * Deferral makes ConnectTask.call run at subscription, so the SDK location lookup happens
     * again on each subscribe.
     */
    private final Completable connectByLocation(ServerLocation location, RequestOptions requestOptions) {
        Completable completable = Completable.defer(new ConnectTask(this, location, requestOptions));
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.defer {\n\n   \u2026 mapThrowable(it) }\n    }");
        return completable;
    }

    /**
     * The server is converted with VpnMapping.toVpnServer inside the deferred block, so a
     * conversion failure becomes a stream error. The SDK's connectToServer takes the options
     * before the fallback notification, unlike connectToPop.
     */
    private final Completable connectToLocation(ServerInfo server, RequestOptions requestOptions) {
        Completable completable = Completable.defer(new Callable<CompletableSource>() {
            @Override
            public final CompletableSource call() {
                // A null server fails with MissingLocationException instead of reaching the SDK.
                return server != null
                        ? ErrorMapping.mapSingleErrors(RxConvert.toSingle(vpnSdk.connectToServer(VpnMapping.toVpnServer(server), createNotificationData(), requestOptions, createFallbackNotificationData())),
                        new VpnErrorMapper()).ignoreElement() : Completable.error(new MissingLocationException());
            }
        });
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.defer {\n    \u2026ailure())\n        }\n    }");
        return completable;
    }

    /**
     * The factory is asked for a connecting notification on every call, and the SDK receives its
     * notification together with its id.
     */
    private final NotificationData createNotificationData() {
        VpnNotification createConnectingNotification = this.notificationFactory.createConnectingNotification();
        return new NotificationData(createConnectingNotification.getNotification(), createConnectingNotification.getId());
    }

    /**
     * Passed to the SDK as the fallback notification, built from the factory's permission-revoked
     * notification.
     */
    private final NotificationData createFallbackNotificationData() {
        VpnNotification createPermissionRevokedNotification = this.notificationFactory.createPermissionRevokedNotification();
        return new NotificationData(createPermissionRevokedNotification.getNotification(), createPermissionRevokedNotification.getId());
    }

    @Override
    public Completable disconnect() {
        // The SDK result is discarded; only completion or the mapped error is kept.
        return ErrorMapping.mapSingleErrors(RxConvert.toSingle(this.vpnSdk.disconnect()), new VpnErrorMapper()).ignoreElement();
    }

    @Override
    public Single<Boolean> isConnected() {
        // Deferral reads isConnected at subscription time, and a thrown exception becomes an error
        // that onErrorResumeNext then maps.
        Single<Boolean> single = Single.defer(new Callable<SingleSource<? extends Boolean>>() {
            @Override
            public final SingleSource<? extends Boolean> call() {
                return Single.just(vpnSdk.isConnected());
            }
        }).onErrorResumeNext(new Function<Throwable, SingleSource<? extends Boolean>>() {
            @Override
            public final SingleSource<? extends Boolean> apply(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "it");
                return Single.error(mapThrowable(throwable));
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.defer {\n        S\u2026r(mapThrowable(it))\n    }");
        return single;
    }

    @Override
    public Single<GeoInfo> getGeoInfo() {
        // Errors are mapped before the server is converted to geo info, so failures inside
        // GeoInfoMapper are not passed through the mapper.
        Single<GeoInfo> single = ErrorMapping.mapSingleErrors(RxConvert.toSingle(this.vpnSdk.observeRegion()), new VpnErrorMapper()).flatMap(GeoInfoMapper.INSTANCE);
        // GeoInfoMapper is the last step, so the Single emits the converted GeoInfo rather than
        // the SDK's location.
        Intrinsics.checkNotNullExpressionValue(single, "vpnSdk.fetchGeoInfo()\n  \u2026          )\n            }");
        return single;
    }

    @Override
    public Observable<ConnectionState> observeConnectionState() {
        // Each SDK status maps one-to-one to a ConnectionState; because Observable.just emits at
        // once, flatMap keeps the statuses in order.
        Observable observable = RxConvert.toObservable(this.vpnSdk.observeVpnState()).flatMap(new Function<ConnectionStatus, ObservableSource<? extends ConnectionState>>() {
            @Override
            public final ObservableSource<? extends ConnectionState> apply(ConnectionStatus status) {
                Intrinsics.checkNotNullParameter(status, "it");
                return Observable.just(toConnectionState(status.getState()));
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "vpnSdk.listenToConnectSt\u2026State))\n                }");
        return ErrorMapping.mapObservableErrors(observable, new VpnErrorMapper());
    }

    @Override
    public Single<ServerInfo> getConnectedServer() {
        // getConnectionInfo runs when this method is called, not at subscription, so every
        // subscriber sees the info read at that moment, and an exception thrown by that call
        // happens before the Single exists.
        Single single = Single.just(this.vpnSdk.getConnectionInfo()).flatMap(ConnectionInfoMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "Single.just(vpnSdk.getCo\u2026rLocation))\n            }");
        return ErrorMapping.mapSingleErrors(single, new VpnErrorMapper());
    }

    @Override
    public Single<ConnectionState> getConnectionState() {
        // As in getConnectedServer, the state is read once when this method runs;
        // onErrorResumeNext then maps errors from the conversion step.
        Single<ConnectionState> single = Single.just(this.vpnSdk.getVpnState()).flatMap(new Function<Integer, SingleSource<? extends ConnectionState>>() {
            @Override
            public final SingleSource<? extends ConnectionState> apply(Integer state) {
                Intrinsics.checkNotNullParameter(state, "it");
                return Single.just(toConnectionState(state));
            }
        }).onErrorResumeNext(new Function<Throwable, SingleSource<? extends ConnectionState>>() {
            public final SingleSource<? extends ConnectionState> apply(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "it");
                return Single.error(mapThrowable(throwable));
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.just(vpnSdk.getCo\u2026owable(it))\n            }");
        return single;
    }

    /**
     * Deferral builds the request options at subscription, so the SDK's stored credentials are
     * read then, and a failure in buildConfig is caught by onErrorResumeNext.
     */
    @Override
    public Completable connect(Connection.Settings connectionSettings, Connection.Request connectionRequest, Credentials credentials) {
        Intrinsics.checkNotNullParameter(connectionSettings, "general");
        Intrinsics.checkNotNullParameter(connectionRequest, "connectionRequest");
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        Completable completable = Completable.defer(new Callable<CompletableSource>() {
            @Override
            public final CompletableSource call() {
                RequestOptions requestOptions = buildConfig(credentials, connectionSettings);
                // A given server wins; else a city or country location; else the nearest server
                ServerInfo server = connectionRequest.getServer();
                Completable connection;
                // connectToLocation never returns null, so a non-null server always ends the
                // choice here.
                if (server != null) {
                    connection = connectToLocation(server, requestOptions);
                    if (connection != null) {
                        return connection;
                    }
                }
                // Only city or country locations go to ConnectTask; a null location or any other
                // type connects to the nearest server, as does a request with neither a server nor
                // a location.
                ServerLocation location = connectionRequest.getLocation();
                connection = location instanceof CityAndCountryLocation || location instanceof CountryLocation
                        ? connectByLocation(connectionRequest.getLocation(), requestOptions) : connectToNearest(requestOptions);
                return connection;
            }
        }).onErrorResumeNext(new Function<Throwable, CompletableSource>() {
            // Errors from all paths are mapped here again, so errors already mapped inside
            // connectToLocation, ConnectTask or connectToNearest pass through mapThrowable twice.
            public final CompletableSource apply(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "it");
                return Completable.error(mapThrowable(throwable));
            }
        });
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.defer {\n    \u2026r(mapThrowable(it))\n    }");
        return completable;
    }

    @Override
    public Completable refreshGeoInfo() {
        // Re-runs getGeoInfo and keeps only its completion; its errors pass through the mapper
        // twice.
        return ErrorMapping.mapSingleErrors(getGeoInfo(), new VpnErrorMapper()).ignoreElement();
    }

    @Override
    public Single<Boolean> isVpnPrepared() {
        // Same shape as isConnected: the SDK is queried at subscription, and a thrown exception is
        // mapped.
        Single<Boolean> single = Single.defer(new Callable<SingleSource<? extends Boolean>>() {
            @Override
            public final SingleSource<? extends Boolean> call() {
                return Single.just(vpnSdk.isVpnPrepared());
            }
        }).onErrorResumeNext(new Function<Throwable, SingleSource<? extends Boolean>>() {
            @Override
            public final SingleSource<? extends Boolean> apply(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "it");
                return Single.error(mapThrowable(throwable));
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.defer {\n        S\u2026r(mapThrowable(it))\n    }");
        return single;
    }

    /**
     * Shared by ConnectErrorMapper and the inner error mappers; it only delegates to the
     * NetworkExceptionMapper created in the constructor.
     */
    public Throwable mapThrowable(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return this.errorMapper.map(throwable);
    }

    /** Maps errors of the SDK calls through {@link #mapThrowable(Throwable)}. */
    private final class VpnErrorMapper extends Lambda<Throwable> implements Function1<Throwable, Throwable> {
        /**
         * A non-static inner class, so each instance reaches this connector's mapThrowable; a new
         * one is created for each chain.
         */
        VpnErrorMapper() {
            super(1);
        }

        @Override
        public final Throwable invoke(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "it");
            return mapThrowable(throwable);
        }
    }
}
