package app.vpn.update;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.List;

import javax.inject.Inject;

import app.vpn.servers.ProtocolListClient;
import app.vpn.servers.ServerListClient;

import n.y.d.k_2;

/**
 * Fetches protocols and servers from the API and writes both to the database in one combined step.
 */
public final class ApiUpdateFunction implements s.o.e<Object, s.e<Boolean>> {
    private final ProtocolListClient fetchProtocols;
    private final ServerListClient fetchServers;
    private final UpdateAllFunction updateAllFunction;

    @Inject
    public ApiUpdateFunction(ProtocolListClient protocolListClient, ServerListClient serverListClient, UpdateAllFunction updateAllFunction) {
        k_2.e(protocolListClient, "fetchProtocols");
        k_2.e(serverListClient, "fetchServers");
        k_2.e(updateAllFunction, "updateAllFunction");
        this.fetchProtocols = protocolListClient;
        this.fetchServers = serverListClient;
        this.updateAllFunction = updateAllFunction;
    }

    private final s.e<List<JsonProtocol>> fetchProtocols() {
        // Collects the emitted items into a single list so the combining step receives whole
        // lists, not single items.
        s.e<List<JsonProtocol>> protocols = this.fetchProtocols.fetchProtocols().c(JsonProtocol.class).f0();
        k_2.d(protocols, "fetchProtocols.protocols…                .toList()");
        return protocols;
    }

    private final s.e<List<JsonServer>> fetchServers() {
        s.e<List<JsonServer>> servers = this.fetchServers.fetchServers().c(JsonServer.class).f0();
        k_2.d(servers, "fetchServers.servers\n   …                .toList()");
        return servers;
    }

    @Override
    public s.e<Boolean> d(Object obj) {
        k_2.e(obj, "object");
        // Both fetches must emit their list before the update runs; a failure in either is logged
        // by the error handler instead of the update running.
        s.e<Boolean> result = s.e.m0(fetchProtocols(), fetchServers(), this.updateAllFunction).j(ApiUpdateCompleted.INSTANCE).k(ApiUpdateErrorHandler.INSTANCE);
        k_2.d(result, "Observable.zip(fetchJson…pdate\")\n                }");
        return result;
    }
}
