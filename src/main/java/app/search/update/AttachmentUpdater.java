package app.search.update;

import java.util.List;

import javax.inject.Inject;

import app.cache.dao.ServerDao;
import app.database.DatabaseProvider;
import app.database.SqlDatabase;
import app.pop.model.Server;

import s.e;

/**
 * Stores Server lists, taking the ServerDao first and the provider second.
 */
public class AttachmentUpdater {
    private final ServerDao repository;
    private final DatabaseProvider client;

    @Inject
    public AttachmentUpdater(ServerDao repository, DatabaseProvider client) {
        this.repository = repository;
        this.client = client;
    }

    public e<List<Server>> updateAttachments(SqlDatabase database, List<Server> data) {
        return e.x(data)
                .l(data1 -> {
                    // The array is built from the outer data rather than from the lambda argument;
                    // both refer to the same list.
                    repository.store(database, data.toArray(new Server[data.size()]));
                });
    }

    public e<List<Server>> updateAllAttachments(List<Server> data) {
        return client.getDatabase().r(database ->
                updateAttachments(database, data)
        );
    }
}
