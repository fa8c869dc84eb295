/*
 * Refreshes server data from the API. The fetched servers are collected into one list, and map
 * passes it to three DatabaseUpdater writes (servers, pops, server protocols) merged together. The
 * stream emits true once those writes finish. The call argument plays no part in the result.
 * Completion and errors are logged by the ServerUpdate callbacks.
 */
package app.vpn.update;

import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.List;

import javax.inject.Inject;

import app.core.vpn.service.data.database.DatabaseUpdater;
import app.vpn.servers.ServerListClient;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

public final class ServerUpdateFunction implements Func1<Object, Observable<Boolean>> {
    private final ServerListClient fetchServers;
    private final DatabaseUpdater updateDatabase;

    @Inject
    public ServerUpdateFunction(ServerListClient serverListClient, DatabaseUpdater databaseUpdater) {
        Intrinsics.checkNotNullParameter(serverListClient, "fetchServers");
        Intrinsics.checkNotNullParameter(databaseUpdater, "updateDatabase");
        this.fetchServers = serverListClient;
        this.updateDatabase = databaseUpdater;
    }

    private final Observable<List<JsonServer>> fetchJsonServers() {
        Observable<List<JsonServer>> servers = this.fetchServers.fetchServers().cast(JsonServer.class).toList();
        Intrinsics.checkNotNullExpressionValue(servers, "fetchServers.servers\n   …                .toList()");
        return servers;
    }

    private final boolean updateServersInDatabase(List<? extends JsonServer> list) {
        // merge subscribes to all three update streams. toBlocking().last() holds the thread until
        // all of them complete, rethrows the first error, and throws if none emits anything.
        Observable.merge(this.updateDatabase.updateServers(list), this.updateDatabase.updatePops(list), this.updateDatabase.updateServerProtocols(list)).toBlocking().last();
        return true;
    }

    @Override
    public Observable<Boolean> call(Object database) {
        // map runs the blocking writes on whichever thread delivers the list, then emits true
        // once. A write failure thrown inside map surfaces as onError.
        Observable<Boolean> result = fetchJsonServers().map(new Func1<List<? extends JsonServer>, Boolean>() {
            @Override
            public final Boolean call(List<? extends JsonServer> list) {
                Intrinsics.checkNotNullExpressionValue(list, "servers");
                updateServersInDatabase(list);
                return Boolean.TRUE;
            }
        }).doOnCompleted(ServerUpdateCompleted.INSTANCE).doOnError(ServerUpdateErrorHandler.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, "fetchJsonServers()\n     …e\")\n                    }");
        return result;
    }
}
