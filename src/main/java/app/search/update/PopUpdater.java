/*
 * Stores Pop lists through the PopDao, into a caller-given database or the provider's, and emits
 * the same list afterwards.
 */
package app.search.update;

import java.util.List;

import javax.inject.Inject;

import app.database.DatabaseProvider;
import app.database.SqlDatabase;
import app.cache.dao.PopDao;
import app.pop.model.Pop;

import rx.Observable;

public class PopUpdater {
    private final DatabaseProvider client;
    private final PopDao repository;

    @Inject
    public PopUpdater(PopDao repository, DatabaseProvider client) {
        this.client = client;
        this.repository = repository;
    }

    public Observable<List<Pop>> updatePops(SqlDatabase database, List<Pop> data) {
        return Observable.just(data)
                .map(popData -> {
                    repository.storeItems(
                            database,
                            popData.toArray(new Pop[popData.size()]));
                    // Returning the input list makes the map an identity step, so subscribers
                    // receive exactly what was stored, or an error if storeItems throws.
                    return popData;
                });
    }

    public Observable<List<Pop>> updateAllPops(List<Pop> data) {
        return client.getDatabase().flatMap(database ->
                updatePops(database, data)
        );
    }
}
