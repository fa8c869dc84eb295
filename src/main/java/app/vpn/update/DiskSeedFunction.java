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

import n.y.d.k_2;

/**
 * Seeds an empty database from protocol and server lists bundled on disk.
 */
public final class DiskSeedFunction implements s.o.e<Object, s.e<Boolean>> {
    private final Context context;
    private final ServerListLoader fetchDisk;
    private final UpdateAllFunction updateAllFunc;

    @Inject
    public DiskSeedFunction(Context context, UpdateAllFunction updateAllFunction, ServerListLoader serverListLoader) {
        k_2.e(context, "context");
        k_2.e(updateAllFunction, "updateAllFunc");
        k_2.e(serverListLoader, "fetchDisk");
        this.context = context;
        this.updateAllFunc = updateAllFunction;
        this.fetchDisk = serverListLoader;
    }

    private final s.e<List<JsonProtocol>> fetchDiskProtocols() {
        // Collects the bundled protocols into one list for the combining step.
        s.e<List<JsonProtocol>> protocols = this.fetchDisk.loadProtocols(this.context).c(JsonProtocol.class).f0();
        k_2.d(protocols, "fetchDisk.fetchDiskProto…                .toList()");
        return protocols;
    }

    private final s.e<List<JsonServer>> fetchDiskServers() {
        s.e<List<JsonServer>> servers = this.fetchDisk.loadServers(this.context).c(JsonServer.class).f0();
        k_2.d(servers, "fetchDisk.fetchDiskServe…                .toList()");
        return servers;
    }

    @Override
    public s.e<Boolean> d(Object obj) {
        s.e<Boolean> result;
        String str;
        k_2.e(obj, "sqlDatabaseImpl");
        // Seeding runs only for an AndroidSqlDatabase holding zero servers, so existing data is
        // never overwritten; otherwise false is emitted.
        if ((obj instanceof AndroidSqlDatabase) && new ServerDao().count((SqlDatabase) obj) == 0) {
            // The update runs only after both disk lists have loaded; errors are logged.
            result = s.e.m0(fetchDiskProtocols(), fetchDiskServers(), this.updateAllFunc).j(DiskSeedCompleted.INSTANCE).k(DiskSeedErrorHandler.INSTANCE);
            str = "Observable.zip(fetchJson…                        }";
        } else {
            result = s.e.x(Boolean.FALSE);
            str = "Observable.just(false)";
        }
        k_2.d(result, str);
        return result;
    }
}
