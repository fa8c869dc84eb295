/*
 * Combiner for zip that writes a fetched protocol list and server list through DatabaseUpdater,
 * then returns true. ApiSeedFunction, ApiUpdateFunction and DiskSeedFunction each pass it to
 * Observable.zip.
 */
package app.vpn.update;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.List;

import javax.inject.Inject;

import app.core.vpn.service.data.database.DatabaseUpdater;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func2;

public final class UpdateAllFunction implements Func2<List<? extends JsonProtocol>, List<? extends JsonServer>, Boolean> {
    private final DatabaseUpdater updateDatabase;

    @Inject
    public UpdateAllFunction(DatabaseUpdater databaseUpdater) {
        Intrinsics.checkNotNullParameter(databaseUpdater, "updateDatabase");
        this.updateDatabase = databaseUpdater;
    }

    @Override
    public Boolean call(List<? extends JsonProtocol> protocols, List<? extends JsonServer> servers) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Intrinsics.checkNotNullParameter(servers, "servers");
        // Merges the four updates, subscribed in this order, and blocks until all of them have
        // finished.
        Observable.merge(this.updateDatabase.updateProtocols(protocols), this.updateDatabase.updateServers(servers), this.updateDatabase.updatePops(servers), this.updateDatabase.updateServerProtocols(servers)).toBlocking().last();
        // True is returned only after the blocking wait returns. If any update fails, last()
        // rethrows and the zip stream errors instead of emitting.
        return Boolean.TRUE;
    }
}
