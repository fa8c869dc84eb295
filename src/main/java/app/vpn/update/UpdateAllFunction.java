package app.vpn.update;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.List;

import javax.inject.Inject;

import app.core.vpn.service.data.database.DatabaseUpdater;

import n.y.d.k_2;

/**
 * Writes protocols, then servers, pops and server protocols to the database, in that order.
 */
public final class UpdateAllFunction implements s.o.f_2<List<? extends JsonProtocol>, List<? extends JsonServer>, Boolean> {
    private final DatabaseUpdater updateDatabase;

    @Inject
    public UpdateAllFunction(DatabaseUpdater databaseUpdater) {
        k_2.e(databaseUpdater, "updateDatabase");
        this.updateDatabase = databaseUpdater;
    }

    @Override
    public Boolean a(List<? extends JsonProtocol> list, List<? extends JsonServer> list2) {
        k_2.e(list, "protocols");
        k_2.e(list2, "servers");
        // Concatenates the four updates so each starts after the previous one, and blocks until
        // the last one finishes.
        List updated = (List) s.e.D(this.updateDatabase.updateProtocols(list), this.updateDatabase.updateServers(list2), this.updateDatabase.updatePops(list2), this.updateDatabase.updateServerProtocols(list2)).d0().d();
        return Boolean.TRUE;
    }
}
