/*
 * Looks up protocol ports and Protocol rows by handing each call to the ProtocolDao once the
 * provider emits a database.
 */
package app.search.query;

import java.util.List;

import javax.inject.Inject;

import app.database.DatabaseProvider;
import app.cache.dao.ProtocolDao;
import app.pop.model.Protocol;
import app.pop.model.Server;

import rx.Observable;

public class ProtocolQuery {
    private final DatabaseProvider client;
    private final ProtocolDao repository;

    /**
     * Package-private, so code outside app.search.query cannot construct it directly.
     */
    @Inject
    ProtocolQuery(DatabaseProvider client, ProtocolDao repository) {
        this.client = client;
        this.repository = repository;
    }

    /**
     * The protocol and the scramble flag go to the lookup unchanged; no case folding
     * happens here, unlike the name searches.
     */
    public Observable<List<Integer>> fetchPorts(String name, String protocol, boolean scramble) {
        return client.getDatabase().flatMap(database ->
                repository.findPorts(database, name, protocol, scramble));
    }

    /**
     * Same arguments and flow as fetchPorts; only the DAO method differs, so picking one of the
     * two decides which ports lookup runs.
     */
    public Observable<List<Integer>> fetchPortsWithCipher(String name, String protocol, boolean scramble) {
        return client.getDatabase().flatMap(database ->
                repository.findPortsWithCipher(database, name, protocol, scramble));
    }

    public Observable<Protocol> fetchByServerAndName(Server server, String name) {
        return client.getDatabase().flatMap(database ->
                repository.findByServerAndName(database, server, name));
    }

    /**
     * The five settings follow the database in the same order as the parameters, with nothing
     * normalised.
     */
    public Observable<Protocol> fetchByServerAndSettings(Server server, boolean scramble, int port,
                                            String protocol, String name) {
        return client.getDatabase().flatMap(database ->
                repository.findByServerAndSettings(database, server, scramble, port, protocol, name));
    }
}
