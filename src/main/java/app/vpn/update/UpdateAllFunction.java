package app.vpn.update;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.List;

import javax.inject.Inject;

import app.core.vpn.service.data.database.DatabaseUpdater;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func2;

/**
 * Writes protocols, then servers, pops and server protocols to the database, in that order.
 */
public final class UpdateAllFunction implements Func2<List<? extends JsonProtocol>, List<? extends JsonServer>, Boolean> {
    private final DatabaseUpdater updateDatabase;

    @Inject
    public UpdateAllFunction(DatabaseUpdater databaseUpdater) {
        Intrinsics.checkNotNullParameter(databaseUpdater, "updateDatabase");
        this.updateDatabase = databaseUpdater;
    }

    @Override
    public Boolean call(List<? extends JsonProtocol> list, List<? extends JsonServer> list2) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        Intrinsics.checkNotNullParameter(list2, "servers");
        // Merges the four updates, subscribed in this order, and blocks until all of them have
        // finished.
        List updated = (List) Observable.merge(this.updateDatabase.updateProtocols(list), this.updateDatabase.updateServers(list2), this.updateDatabase.updatePops(list2), this.updateDatabase.updateServerProtocols(list2)).toBlocking().last();
        return Boolean.TRUE;
    }
}
