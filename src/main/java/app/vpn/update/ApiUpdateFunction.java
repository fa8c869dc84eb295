/*
 * Refreshes the local database from the remote API on every call, with no emptiness check.
 * Protocols and servers are each fetched and collected into one list, UpdateAllFunction writes
 * both, and the stream emits its true result. The argument is only null-checked, so any non-null
 * value triggers the update. Completion and failure are logged by the ApiUpdate callbacks.
 */
package app.vpn.update;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.List;

import javax.inject.Inject;

import app.vpn.servers.ProtocolListClient;
import app.vpn.servers.ServerListClient;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

public final class ApiUpdateFunction implements Func1<Object, Observable<Boolean>> {
    private final ProtocolListClient fetchProtocols;
    private final ServerListClient fetchServers;
    private final UpdateAllFunction updateAllFunction;

    @Inject
    public ApiUpdateFunction(ProtocolListClient protocolListClient, ServerListClient serverListClient, UpdateAllFunction updateAllFunction) {
        Intrinsics.checkNotNullParameter(protocolListClient, "fetchProtocols");
        Intrinsics.checkNotNullParameter(serverListClient, "fetchServers");
        Intrinsics.checkNotNullParameter(updateAllFunction, "updateAllFunction");
        this.fetchProtocols = protocolListClient;
        this.fetchServers = serverListClient;
        this.updateAllFunction = updateAllFunction;
    }

    private final Observable<List<JsonProtocol>> fetchProtocols() {
        // toList emits a single list once the client stream completes. If the client errors, no
        // list is emitted and zip fails with that error.
        Observable<List<JsonProtocol>> protocols = this.fetchProtocols.fetchProtocols().cast(JsonProtocol.class).toList();
        Intrinsics.checkNotNullExpressionValue(protocols, "fetchProtocols.protocols…                .toList()");
        return protocols;
    }

    private final Observable<List<JsonServer>> fetchServers() {
        Observable<List<JsonServer>> servers = this.fetchServers.fetchServers().cast(JsonServer.class).toList();
        Intrinsics.checkNotNullExpressionValue(servers, "fetchServers.servers\n   …                .toList()");
        return servers;
    }

    @Override
    public Observable<Boolean> call(Object database) {
        Intrinsics.checkNotNullParameter(database, "object");
        // Unlike ApiSeedFunction, no type test or row-count test guards this path, so a database
        // that already has rows goes through the same write.
        Observable<Boolean> result = Observable.zip(fetchProtocols(), fetchServers(), this.updateAllFunction).doOnCompleted(ApiUpdateCompleted.INSTANCE).doOnError(ApiUpdateErrorHandler.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, "Observable.zip(fetchJson…pdate\")\n                }");
        return result;
    }
}
