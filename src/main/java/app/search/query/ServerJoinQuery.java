/*
 * Finds ServerJoin rows by a pop's country and city, optionally narrowed by protocol, passing the
 * database from the provider to the ServerListDao.
 */
package app.search.query;

import javax.inject.Inject;

import app.database.DatabaseProvider;
import app.cache.dao.ServerDao;
import app.cache.dao.ServerListDao;
import app.server.model.ServerJoin;

import rx.Observable;

public class ServerJoinQuery {
    private final DatabaseProvider client;
    private final ServerListDao repository;

    @Inject
    public ServerJoinQuery(DatabaseProvider client, ServerListDao repository, ServerDao serverDao) {
        this.client = client;
        this.repository = repository;
    }

    /**
     * Country and city are passed unchanged, with no case folding, unlike the protocol in the next
     * method.
     */
    public Observable<ServerJoin> fetchByPopLocation(String country, String city) {
        return client.getDatabase().flatMap(database ->
                repository.findByPopLocation(database, country, city)
        );
    }

    public Observable<ServerJoin> fetchByPopAndProtocol(String countryCode, String city, String protocol) {
        // Only the protocol is lower-cased; the country code and city pass through as given. A
        // null protocol throws here.
        String lowerCaseProtocol = protocol.toLowerCase();
        // The lambda captures the lowered protocol, so it is computed once per call rather than
        // once per emitted database.
        return client.getDatabase().flatMap(database ->
                repository.findByPopAndProtocol(database, countryCode, city, lowerCaseProtocol)
        );
    }
}
