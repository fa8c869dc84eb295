package app.search.update;

import java.util.List;

import javax.inject.Inject;

import app.database.DatabaseProvider;
import app.database.SqlDatabase;
import app.cache.dao.ProtocolDao;
import app.pop.model.Protocol;

import rx.Observable;

/**
 * Stores Protocol lists, either with a caller's database or through the provider.
 */
public class NoteUpdater {
    private final DatabaseProvider client;
    private final ProtocolDao repository;

    @Inject
    public NoteUpdater(ProtocolDao repository, DatabaseProvider client) {
        this.client = client;
        this.repository = repository;
    }

    /**
     * The l call receives a lambda that returns nothing and the stored list stays the emitted
     * value, unlike the A mapping in the other updaters.
     */
    public Observable<List<Protocol>> updateNotes(SqlDatabase database, List<Protocol> data) {
        return Observable.just(data)
                .doOnNext(data1 ->
                        repository.storeItems(
                                database,
                                data1.toArray(new Protocol[data1.size()])
                        ));
    }

    public Observable<List<Protocol>> updateAllNotes(List<Protocol> data) {
        return client.getDatabase().flatMap(database ->
                updateNotes(database, data)
        );
    }
}
