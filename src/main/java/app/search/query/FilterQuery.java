package app.search.query;

import javax.inject.Inject;

import app.database.DatabaseProvider;
import app.cache.dao.ServerDao;
import app.cache.dao.ServerListDao;
import app.server.model.ServerJoin;

import rx.Observable;

/**
 * Reads ServerJoin rows by location or by protocol.
 */
public class FilterQuery {
    private final DatabaseProvider client;
    private final ServerListDao repository;

    /**
     * The ServerDao argument is accepted but never stored; it exists only to match the injected
     * signature.
     */
    @Inject
    public FilterQuery(DatabaseProvider client, ServerListDao repository, ServerDao serverDao) {
        this.client = client;
        this.repository = repository;
    }

    public Observable<ServerJoin> fetchMatching(String country, String city) {
        return client.getDatabase().flatMap(database ->
                repository.findByPopLocation(database, country, city)
        );
    }

    public Observable<ServerJoin> fetchMatchingNormalized(String strEncryption, String host, String query) {
        // Only the query is lower-cased; the encryption and host strings pass through as given. A
        // null query throws here.
        String lowerCaseQuery = query.toLowerCase();
        return client.getDatabase().flatMap(database ->
                repository.findByPopAndProtocol(database, strEncryption, host, lowerCaseQuery)
        );
    }
}
