package app.search.query;

import java.util.List;

import javax.inject.Inject;

import app.database.DatabaseProvider;
import app.cache.dao.ProtocolDao;
import app.pop.model.Protocol;
import app.pop.model.Server;

import s.e;

/**
 * Reads ports and Protocol rows for a server, always through the database reached from the
 * provider.
 */
public class RecordQuery {
    private final DatabaseProvider client;
    private final ProtocolDao repository;

    /**
     * Package-private, so code outside this package obtains instances through the factory or
     * injection.
     */
    @Inject
    RecordQuery(DatabaseProvider client, ProtocolDao repository) {
        this.client = client;
        this.repository = repository;
    }

    /**
     * The encryption string and entryServers flag go to the lookup unchanged; no case folding
     * happens here, unlike the name searches.
     */
    public e<List<Integer>> fetchIds(String host, String strEncryption, boolean entryServers) {
        return client.getDatabase().r(database ->
                repository.findPorts(database, host, strEncryption, entryServers));
    }

    public e<List<Integer>> fetchIdsSorted(String host, String strEncryption, boolean entryServers) {
        return client.getDatabase().r(database ->
                repository.findPortsWithCipher(database, host, strEncryption, entryServers));
    }

    public e<Protocol> fetchRecords(Server server, String strEncryption) {
        return client.getDatabase().r(database ->
                repository.findByServerAndName(database, server, strEncryption));
    }

    public e<Protocol> fetchRecordsFiltered(Server server, boolean entryServers, int port,
                                            String strEncryptionType, String strEncryption) {
        return client.getDatabase().r(database ->
                repository.findByServerAndSettings(database, server, entryServers, port, strEncryptionType, strEncryption));
    }
}
