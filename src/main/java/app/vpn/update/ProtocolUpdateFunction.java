package app.vpn.update;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;

import java.util.List;

import javax.inject.Inject;

import app.pop.model.Protocol;
import app.core.vpn.service.data.database.DatabaseUpdater;
import app.vpn.servers.ProtocolListClient;

import n.y.d.k_2;

/**
 * Fetches protocols from the API and writes only protocols to the database.
 */
public final class ProtocolUpdateFunction implements s.o.e<Object, s.e<Boolean>> {
    private final ProtocolListClient fetchProtocols;
    private final DatabaseUpdater updateDatabase;

    @Inject
    public ProtocolUpdateFunction(ProtocolListClient protocolListClient, DatabaseUpdater databaseUpdater) {
        k_2.e(protocolListClient, "fetchProtocols");
        k_2.e(databaseUpdater, "updateDatabase");
        this.fetchProtocols = protocolListClient;
        this.updateDatabase = databaseUpdater;
    }

    /**
     * Static bridge so the anonymous mapper can reach the private update method.
     */
    public static final s.e proxyUpdateProtocols(ProtocolUpdateFunction protocolUpdateFunction, List list) {
        return protocolUpdateFunction.updateProtocolsInDatabase(list);
    }

    private final s.e<List<JsonProtocol>> fetchJsonProtocols() {
        s.e<List<JsonProtocol>> protocols = this.fetchProtocols.fetchProtocols().c(JsonProtocol.class).f0();
        k_2.d(protocols, "fetchProtocols.protocols…                .toList()");
        return protocols;
    }

    private final s.e<Boolean> updateProtocolsInDatabase(List<? extends JsonProtocol> list) {
        // Blocks until the database write finishes, so the true emitted afterwards follows a
        // completed write.
        List<Protocol> updated = (List) this.updateDatabase.updateProtocols(list).d0().d();
        s.e<Boolean> result = s.e.x(Boolean.TRUE);
        k_2.d(result, "Observable.just(\n       …et { true }\n            )");
        return result;
    }

    @Override
    public s.e<Boolean> d(Object obj) {
        k_2.e(obj, "object");
        // Each fetched protocol list is swapped for the stream returned by the database update,
        // which emits true.
        s.e<Boolean> result = fetchJsonProtocols().r(new s.o.e<List<? extends JsonProtocol>, s.e<? extends Boolean>>() {
            @Override
            public final s.e<? extends Boolean> d(List<? extends JsonProtocol> list) {
                ProtocolUpdateFunction protocolUpdateFunctionOuter = ProtocolUpdateFunction.this;
                k_2.d(list, "protocols");
                return ProtocolUpdateFunction.proxyUpdateProtocols(protocolUpdateFunctionOuter, list);
            }
        }).j(ProtocolUpdateCompleted.INSTANCE).k(ProtocolUpdateErrorHandler.INSTANCE);
        k_2.d(result, "fetchJsonProtocols()\n   …pdate\")\n                }");
        return result;
    }
}
