/*
 * Seeds an empty local database from the remote API. The argument must be an AndroidSqlDatabase
 * that holds no server rows. If so, protocols and servers are fetched, each is gathered into one
 * list, and zip hands both lists to UpdateAllFunction. Any other input, or a database that already
 * has servers, gets a stream that just emits false. Completion and errors are logged by the
 * ApiSeed callbacks.
 */
package app.vpn.update;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.List;

import javax.inject.Inject;

import app.database.AndroidSqlDatabase;
import app.database.SqlDatabase;
import app.cache.dao.ServerDao;
import app.vpn.servers.ProtocolListClient;
import app.vpn.servers.ServerListClient;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

public final class ApiSeedFunction implements Func1<Object, Observable<Boolean>> {
    private final ProtocolListClient fetchProtocols;
    private final ServerListClient fetchServers;
    private final UpdateAllFunction updateAllFunction;

    @Inject
    public ApiSeedFunction(ProtocolListClient protocolListClient, ServerListClient serverListClient, UpdateAllFunction updateAllFunction) {
        Intrinsics.checkNotNullParameter(protocolListClient, "fetchProtocols");
        Intrinsics.checkNotNullParameter(serverListClient, "fetchServers");
        Intrinsics.checkNotNullParameter(updateAllFunction, "updateAllFunction");
        this.fetchProtocols = protocolListClient;
        this.fetchServers = serverListClient;
        this.updateAllFunction = updateAllFunction;
    }

    private final Observable<List<JsonProtocol>> fetchApiProtocols() {
        // cast fails the stream on any item that is not a JsonProtocol. toList waits for the
        // source to complete and emits one list, which is empty if nothing arrived.
        Observable<List<JsonProtocol>> protocols = this.fetchProtocols.fetchProtocols().cast(JsonProtocol.class).toList();
        Intrinsics.checkNotNullExpressionValue(protocols, "fetchProtocols.protocols…                .toList()");
        return protocols;
    }

    private final Observable<List<JsonServer>> fetchApiServers() {
        Observable<List<JsonServer>> servers = this.fetchServers.fetchServers().cast(JsonServer.class).toList();
        Intrinsics.checkNotNullExpressionValue(servers, "fetchServers.servers\n   …                .toList()");
        return servers;
    }

    @Override
    public Observable<Boolean> call(Object database) {
        Observable<Boolean> result;
        String expression;
        Intrinsics.checkNotNullParameter(database, "sqlDatabaseImpl");
        // count is only queried after the instanceof test has passed. Seeding needs exactly zero
        // rows, so a database holding 12 servers takes the else branch and its rows are not
        // rewritten here.
        if ((database instanceof AndroidSqlDatabase) && new ServerDao().count((SqlDatabase) database) == 0) {
            // zip waits for one list from each fetch, then calls updateAllFunction with
            // (protocols, servers). Its Boolean is the single value emitted, and a failed fetch
            // errors the whole stream.
            result = Observable.zip(fetchApiProtocols(), fetchApiServers(), this.updateAllFunction).doOnCompleted(ApiSeedCompleted.INSTANCE).doOnError(ApiSeedErrorHandler.INSTANCE);
            expression = "Observable.zip(fetchJson…                        }";
        } else {
            result = Observable.just(Boolean.FALSE);
            expression = "Observable.just(false)";
        }
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }
}
