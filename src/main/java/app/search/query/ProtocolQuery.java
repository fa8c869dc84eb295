package app.search.query;

import java.util.List;

import javax.inject.Inject;

import app.database.DatabaseProvider;
import app.cache.dao.ProtocolDao;
import app.pop.model.Protocol;
import app.pop.model.Server;

import rx.Observable;

/**
 * Reads ports and Protocol rows for a server, always through the database reached from the
 * provider.
 */
public class ProtocolQuery {
    private final DatabaseProvider client;
    private final ProtocolDao repository;

    /**
     * Package-private, so code outside this package obtains instances through the factory or
     * injection.
     */
    @Inject
    ProtocolQuery(DatabaseProvider client, ProtocolDao repository) {
        this.client = client;
        this.repository = repository;
    }

    /**
     * The encryption string and entryServers flag go to the lookup unchanged; no case folding
     * happens here, unlike the name searches.
     */
    public Observable<List<Integer>> fetchPorts(String host, String strEncryption, boolean entryServers) {
        return client.getDatabase().flatMap(database ->
                repository.findPorts(database, host, strEncryption, entryServers));
    }

    public Observable<List<Integer>> fetchPortsWithCipher(String host, String strEncryption, boolean entryServers) {
        return client.getDatabase().flatMap(database ->
                repository.findPortsWithCipher(database, host, strEncryption, entryServers));
    }

    public Observable<Protocol> fetchByServerAndName(Server server, String strEncryption) {
        return client.getDatabase().flatMap(database ->
                repository.findByServerAndName(database, server, strEncryption));
    }

    public Observable<Protocol> fetchByServerAndSettings(Server server, boolean entryServers, int port,
                                            String strEncryptionType, String strEncryption) {
        return client.getDatabase().flatMap(database ->
                repository.findByServerAndSettings(database, server, entryServers, port, strEncryptionType, strEncryption));
    }
}
