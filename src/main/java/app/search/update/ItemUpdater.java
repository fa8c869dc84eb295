package app.search.update;

import java.util.List;

import javax.inject.Inject;

import app.database.DatabaseProvider;
import app.database.SqlDatabase;
import app.cache.dao.CapacityDao;
import app.server.model.Capacity;

import rx.Observable;

/**
 * Stores Capacity lists, either within a database the caller gives or within one taken from the
 * provider.
 */
public class ItemUpdater {
    private final DatabaseProvider client;
    private final CapacityDao repository;

    @Inject
    public ItemUpdater(DatabaseProvider client, CapacityDao repository) {
        this.client = client;
        this.repository = repository;
    }

    /**
     * The list is converted to an array at store time, so changes made to it after the call are
     * seen when the stream runs.
     */
    public Observable<List<Capacity>> updateItems(SqlDatabase database, List<Capacity> data) {
        return Observable.just(data)
                .map(data1 -> {
                    repository.storeItems(
                            database,
                            data1.toArray(new Capacity[data1.size()])
                    );
                    // The stored list is passed on so callers can chain further work onto the same
                    // items.
                    return data1;
                });
    }

    public Observable<List<Capacity>> updateAll(List<Capacity> data) {
        return client.getDatabase().flatMap(database ->
                updateItems(database, data)
        );
    }
}
