/*
 * Stores Capacity lists through the CapacityDao, either into a database the caller supplies or
 * into the one the provider emits, and re-emits the stored list.
 */
package app.search.update;

import java.util.List;

import javax.inject.Inject;

import app.database.DatabaseProvider;
import app.database.SqlDatabase;
import app.cache.dao.CapacityDao;
import app.server.model.Capacity;

import rx.Observable;

public class CapacityUpdater {
    private final DatabaseProvider client;
    private final CapacityDao repository;

    @Inject
    public CapacityUpdater(DatabaseProvider client, CapacityDao repository) {
        this.client = client;
        this.repository = repository;
    }

    public Observable<List<Capacity>> updateCapacities(SqlDatabase database, List<Capacity> data) {
        return Observable.just(data)
                .map(capacities -> {
                    // Runs inside map, so storing happens on each subscription and not when the
                    // Observable is built; the list is copied into an array sized to it.
                    repository.storeItems(
                            database,
                            capacities.toArray(new Capacity[capacities.size()])
                    );
                    return capacities;
                });
    }

    public Observable<List<Capacity>> updateAllCapacities(List<Capacity> data) {
        return client.getDatabase().flatMap(database ->
                updateCapacities(database, data)
        );
    }
}
