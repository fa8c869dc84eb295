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

import n.y.d.k_2;

/**
 * Seeds an empty database from the API lists.
 */
public final class ApiSeedFunction implements s.o.e<Object, s.e<Boolean>> {
    private final ProtocolListClient fetchProtocols;
    private final ServerListClient fetchServers;
    private final UpdateAllFunction updateAllFunction;

    @Inject
    public ApiSeedFunction(ProtocolListClient protocolListClient, ServerListClient serverListClient, UpdateAllFunction updateAllFunction) {
        k_2.e(protocolListClient, "fetchProtocols");
        k_2.e(serverListClient, "fetchServers");
        k_2.e(updateAllFunction, "updateAllFunction");
        this.fetchProtocols = protocolListClient;
        this.fetchServers = serverListClient;
        this.updateAllFunction = updateAllFunction;
    }

    private final s.e<List<JsonProtocol>> fetchApiProtocols() {
        s.e<List<JsonProtocol>> protocols = this.fetchProtocols.fetchProtocols().c(JsonProtocol.class).f0();
        k_2.d(protocols, "fetchProtocols.protocols…                .toList()");
        return protocols;
    }

    private final s.e<List<JsonServer>> fetchApiServers() {
        s.e<List<JsonServer>> servers = this.fetchServers.fetchServers().c(JsonServer.class).f0();
        k_2.d(servers, "fetchServers.servers\n   …                .toList()");
        return servers;
    }

    @Override
    public s.e<Boolean> d(Object obj) {
        s.e<Boolean> result;
        String str;
        k_2.e(obj, "sqlDatabaseImpl");
        // Seeding runs only for an AndroidSqlDatabase with zero servers; otherwise false is
        // emitted and nothing is fetched.
        if ((obj instanceof AndroidSqlDatabase) && new ServerDao().count((SqlDatabase) obj) == 0) {
            // The update runs only after both API lists arrive; a failure in either is logged.
            result = s.e.m0(fetchApiProtocols(), fetchApiServers(), this.updateAllFunction).j(ApiSeedCompleted.INSTANCE).k(ApiSeedErrorHandler.INSTANCE);
            str = "Observable.zip(fetchJson…                        }";
        } else {
            result = s.e.x(Boolean.FALSE);
            str = "Observable.just(false)";
        }
        k_2.d(result, str);
        return result;
    }
}
