package app.core.vpn.common.db.store;

import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.cache.dao.ServerDao;
import app.database.DatabaseProvider;
import app.pop.model.Server;
import app.search.update.ServerUpdater;

import rx.Observable;

/**
 * The server store: replaces the whole server list, or writes back one server.
 */
public final class ServerStore {
    private final DatabaseProvider database;
    private final ServerUpdater serverUpdater;
    private final ServerDao serverDao;

    @Inject
    public ServerStore(DatabaseProvider database, ServerUpdater serverUpdater, ServerDao serverDao) {
        this.database = database;
        this.serverUpdater = serverUpdater;
        this.serverDao = serverDao;
    }

    /**
     * A JsonServer is a Server, so the list is stored as it came.
     */
    public Observable<List<Server>> updateServers(List<? extends JsonServer> servers) {
        // Only the list is copied. The copy turns List<? extends JsonServer> into the List<Server>
        // the updater takes.
        return serverUpdater.updateAllServers(new ArrayList<Server>(servers));
    }

    /**
     * Writes this one server through ServerDao once the database is available, and emits what
     * storeItem returns. Other rows are not touched.
     */
    public Observable<Server> update(Server server) {
        return database.getDatabase().map(db -> serverDao.storeItem(db, server));
    }
}
