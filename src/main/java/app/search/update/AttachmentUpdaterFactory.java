package app.search.update;

import javax.inject.Provider;

import app.cache.dao.ServerDao;
import app.database.DatabaseProvider;

/**
 * Argument order repository then client must match the AttachmentUpdater constructor, because
 * newInstance passes them positionally.
 */
public final class AttachmentUpdaterFactory implements Provider {
    private final Provider<ServerDao> repositoryProvider;

    private final Provider<DatabaseProvider> clientProvider;

    public AttachmentUpdaterFactory(Provider<ServerDao> repositoryProvider, Provider<DatabaseProvider> clientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
    }

    public static AttachmentUpdaterFactory create(Provider<ServerDao> repositoryProvider, Provider<DatabaseProvider> clientProvider) {
        return new AttachmentUpdaterFactory(repositoryProvider, clientProvider);
    }

    public static AttachmentUpdater newInstance(ServerDao repository, DatabaseProvider client) {
        return new AttachmentUpdater(repository, client);
    }

    @Override
    public AttachmentUpdater get() {
        // Both providers are queried on each get, so a new AttachmentUpdater with current
        // dependencies is returned every time.
        return newInstance(repositoryProvider.get(), clientProvider.get());
    }
}
