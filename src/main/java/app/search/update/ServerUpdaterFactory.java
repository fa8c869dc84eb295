package app.search.update;

import javax.inject.Provider;

import app.cache.dao.ServerDao;
import app.database.DatabaseProvider;

/**
 * Argument order repository then client must match the ServerUpdater constructor, because
 * newInstance passes them positionally.
 */
public final class ServerUpdaterFactory implements Provider {
    private final Provider<ServerDao> repositoryProvider;

    private final Provider<DatabaseProvider> clientProvider;

    public ServerUpdaterFactory(Provider<ServerDao> repositoryProvider, Provider<DatabaseProvider> clientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Only keeps the providers. Dependencies are resolved in get, never at creation, so a factory
     * can be built before its dependencies exist.
     */
    public static ServerUpdaterFactory create(Provider<ServerDao> repositoryProvider, Provider<DatabaseProvider> clientProvider) {
        return new ServerUpdaterFactory(repositoryProvider, clientProvider);
    }

    /**
     * Builds from dependencies the caller already holds and bypasses the providers. This is useful
     * where both values are at hand without going through injection.
     */
    public static ServerUpdater newInstance(ServerDao repository, DatabaseProvider client) {
        return new ServerUpdater(repository, client);
    }

    @Override
    public ServerUpdater get() {
        // Both providers are queried on each get, so a new ServerUpdater with current
        // dependencies is returned every time.
        return newInstance(repositoryProvider.get(), clientProvider.get());
    }
}
