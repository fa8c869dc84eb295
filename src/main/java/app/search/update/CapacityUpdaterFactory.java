/*
 * Supplies CapacityUpdater objects: the providers given at construction are stored, and each get
 * resolves both and passes client then repository to newInstance, which calls the CapacityUpdater
 * constructor.
 */
package app.search.update;

import javax.inject.Provider;

import app.database.DatabaseProvider;
import app.cache.dao.CapacityDao;

/**
 * Makes a new CapacityUpdater on every get, taking both dependencies from their providers at that
 * moment.
 */
public final class CapacityUpdaterFactory implements Provider {
    private final Provider<DatabaseProvider> clientProvider;

    private final Provider<CapacityDao> repositoryProvider;

    public CapacityUpdaterFactory(Provider<DatabaseProvider> clientProvider, Provider<CapacityDao> repositoryProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static form of the constructor with the same argument order, client provider before
     * repository provider.
     */
    public static CapacityUpdaterFactory create(Provider<DatabaseProvider> clientProvider, Provider<CapacityDao> repositoryProvider) {
        return new CapacityUpdaterFactory(clientProvider, repositoryProvider);
    }

    public static CapacityUpdater newInstance(DatabaseProvider client, CapacityDao repository) {
        return new CapacityUpdater(client, repository);
    }

    @Override
    public CapacityUpdater get() {
        // The client provider is called before the repository provider; an exception from either
        // ends the get with no updater made.
        return newInstance(clientProvider.get(), repositoryProvider.get());
    }
}
