package app.vpn.update;

import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.List;

import javax.inject.Inject;

import app.core.vpn.service.data.database.DatabaseUpdater;
import app.vpn.servers.ServerListClient;

import n.y.d.k_2;

/**
 * Fetches servers from the API and updates servers, pops and server protocols in the database.
 */
public final class ServerUpdateFunction implements s.o.e<Object, s.e<Boolean>> {
    private final ServerListClient fetchServers;
    private final DatabaseUpdater updateDatabase;

    @Inject
    public ServerUpdateFunction(ServerListClient serverListClient, DatabaseUpdater databaseUpdater) {
        k_2.e(serverListClient, "fetchServers");
        k_2.e(databaseUpdater, "updateDatabase");
        this.fetchServers = serverListClient;
        this.updateDatabase = databaseUpdater;
    }

    /**
     * Static bridge so the anonymous mapper can reach the private update method.
     */
    public static final boolean proxyUpdateServers(ServerUpdateFunction serverUpdateFunction, List list) {
        return serverUpdateFunction.updateServersInDatabase(list);
    }

    private final s.e<List<JsonServer>> fetchJsonServers() {
        s.e<List<JsonServer>> servers = this.fetchServers.fetchServers().c(JsonServer.class).f0();
        k_2.d(servers, "fetchServers.servers\n   …                .toList()");
        return servers;
    }

    private final boolean updateServersInDatabase(List<? extends JsonServer> list) {
        // Merges the three updates and blocks until all of them have finished, so the true
        // returned follows completed writes.
        List updated = (List) s.e.C(this.updateDatabase.updateServers(list), this.updateDatabase.updatePops(list), this.updateDatabase.updateServerProtocols(list)).d0().d();
        return true;
    }

    @Override
    public s.e<Boolean> d(Object obj) {
        // Unlike the other functions, the argument is not null-checked here; it is never used.
        s.e<Boolean> result = fetchJsonServers().A(new s.o.e<List<? extends JsonServer>, Boolean>() {
            @Override
            public final Boolean d(List<? extends JsonServer> list) {
                ServerUpdateFunction serverUpdateFunctionOuter = ServerUpdateFunction.this;
                k_2.d(list, "servers");
                ServerUpdateFunction.proxyUpdateServers(serverUpdateFunctionOuter, list);
                return Boolean.TRUE;
            }
        }).j(ServerUpdateCompleted.INSTANCE).k(ServerUpdateErrorHandler.INSTANCE);
        k_2.d(result, "fetchJsonServers()\n     …e\")\n                    }");
        return result;
    }
}
