package app.search.update;

import java.util.List;

import javax.inject.Inject;

import app.database.DatabaseProvider;
import app.database.SqlDatabase;
import app.cache.dao.ProtocolDao;
import app.pop.model.Protocol;

import s.e;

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
    public e<List<Protocol>> updateNotes(SqlDatabase database, List<Protocol> data) {
        return e.x(data)
                .l(data1 ->
                        repository.storeItems(
                                database,
                                data1.toArray(new Protocol[data1.size()])
                        ));
    }

    public e<List<Protocol>> updateAllNotes(List<Protocol> data) {
        return client.getDatabase().r(database ->
                updateNotes(database, data)
        );
    }
}
