/*
 * Stores Protocol lists through the ProtocolDao, into a caller-given database or into the one the
 * provider emits, and passes the list on.
 */
package app.search.update;

import java.util.List;

import javax.inject.Inject;

import app.database.DatabaseProvider;
import app.database.SqlDatabase;
import app.cache.dao.ProtocolDao;
import app.pop.model.Protocol;

import rx.Observable;

public class ProtocolUpdater {
    private final DatabaseProvider client;
    private final ProtocolDao repository;

    @Inject
    public ProtocolUpdater(ProtocolDao repository, DatabaseProvider client) {
        this.client = client;
        this.repository = repository;
    }

    /**
     * doOnNext receives a lambda that returns nothing and the stored list stays the emitted
     * value, unlike the map in the other updaters.
     */
    public Observable<List<Protocol>> updateProtocols(SqlDatabase database, List<Protocol> data) {
        // The store runs once per subscriber when the single list is emitted; an exception from
        // storeItems becomes an error and the list is not delivered.
        return Observable.just(data)
                .doOnNext(protocols ->
                        repository.storeItems(
                                database,
                                protocols.toArray(new Protocol[protocols.size()])
                        ));
    }

    /**
     * Flattens to whatever updateProtocols emits for the provider's database.
     */
    public Observable<List<Protocol>> updateAllProtocols(List<Protocol> data) {
        return client.getDatabase().flatMap(database ->
                updateProtocols(database, data)
        );
    }
}
