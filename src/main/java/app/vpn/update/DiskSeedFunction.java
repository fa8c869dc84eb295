/*
 * Seeds an empty local database from protocol and server lists that ServerListLoader reads using
 * the stored Context. Only an AndroidSqlDatabase with zero server rows is filled, by zipping the
 * two lists into UpdateAllFunction. Other inputs, or a database that already has servers, get a
 * stream of false. Completion and errors are logged by the DiskSeed callbacks.
 */
package app.vpn.update;

import android.content.Context;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.List;

import javax.inject.Inject;

import app.database.AndroidSqlDatabase;
import app.database.SqlDatabase;
import app.cache.dao.ServerDao;
import app.vpn.servers.ServerListLoader;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

public final class DiskSeedFunction implements Func1<Object, Observable<Boolean>> {
    private final Context context;
    private final ServerListLoader fetchDisk;
    private final UpdateAllFunction updateAllFunc;

    @Inject
    public DiskSeedFunction(Context context, UpdateAllFunction updateAllFunction, ServerListLoader serverListLoader) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(updateAllFunction, "updateAllFunc");
        Intrinsics.checkNotNullParameter(serverListLoader, "fetchDisk");
        this.context = context;
        this.updateAllFunc = updateAllFunction;
        this.fetchDisk = serverListLoader;
    }

    private final Observable<List<JsonProtocol>> fetchDiskProtocols() {
        // The stored Context is passed to each load. cast and toList then turn the loader's items
        // into one List<JsonProtocol>, failing on any item of another type.
        Observable<List<JsonProtocol>> protocols = this.fetchDisk.loadProtocols(this.context).cast(JsonProtocol.class).toList();
        Intrinsics.checkNotNullExpressionValue(protocols, "fetchDisk.fetchDiskProto…                .toList()");
        return protocols;
    }

    private final Observable<List<JsonServer>> fetchDiskServers() {
        Observable<List<JsonServer>> servers = this.fetchDisk.loadServers(this.context).cast(JsonServer.class).toList();
        Intrinsics.checkNotNullExpressionValue(servers, "fetchDisk.fetchDiskServe…                .toList()");
        return servers;
    }

    @Override
    public Observable<Boolean> call(Object database) {
        Observable<Boolean> result;
        String expression;
        Intrinsics.checkNotNullParameter(database, "sqlDatabaseImpl");
        // count is only queried once instanceof has passed, so the cast cannot fail. Any nonzero
        // count, such as 1, skips seeding.
        if ((database instanceof AndroidSqlDatabase) && new ServerDao().count((SqlDatabase) database) == 0) {
            // The Boolean from UpdateAllFunction is the only value emitted. An error in either
            // load passes through DiskSeedErrorHandler and then on to the subscriber.
            result = Observable.zip(fetchDiskProtocols(), fetchDiskServers(), this.updateAllFunc).doOnCompleted(DiskSeedCompleted.INSTANCE).doOnError(DiskSeedErrorHandler.INSTANCE);
            expression = "Observable.zip(fetchJson…                        }";
        } else {
            result = Observable.just(Boolean.FALSE);
            expression = "Observable.just(false)";
        }
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }
}
