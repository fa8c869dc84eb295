/*
 * Stores Server lists through the ServerDao and passes the list on, either for a caller-given
 * database or for the one the provider emits.
 */
package app.search.update;

import java.util.List;

import javax.inject.Inject;

import app.cache.dao.ServerDao;
import app.database.DatabaseProvider;
import app.database.SqlDatabase;
import app.pop.model.Server;

import rx.Observable;

public class ServerUpdater {
    private final ServerDao repository;
    private final DatabaseProvider client;

    @Inject
    public ServerUpdater(ServerDao repository, DatabaseProvider client) {
        this.repository = repository;
        this.client = client;
    }

    public Observable<List<Server>> updateServers(SqlDatabase database, List<Server> data) {
        return Observable.just(data)
                .doOnNext(servers -> {
                    // Reads the captured data rather than the emitted servers; both are the same
                    // list because just(data) emits that reference.
                    repository.storeItems(database, data.toArray(new Server[data.size()]));
                });
    }

    public Observable<List<Server>> updateAllServers(List<Server> data) {
        return client.getDatabase().flatMap(database ->
                updateServers(database, data)
        );
    }
}
