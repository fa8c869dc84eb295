package app.search.update;

import javax.inject.Provider;

import app.database.DatabaseProvider;
import app.cache.dao.CapacityDao;

/**
 * Makes a new ItemUpdater on every get, taking both dependencies from their providers at that
 * moment.
 */
public final class ItemUpdaterFactory implements Provider {
    private final Provider<DatabaseProvider> clientProvider;

    private final Provider<CapacityDao> repositoryProvider;

    public ItemUpdaterFactory(Provider<DatabaseProvider> clientProvider, Provider<CapacityDao> repositoryProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ItemUpdaterFactory create(Provider<DatabaseProvider> clientProvider, Provider<CapacityDao> repositoryProvider) {
        return new ItemUpdaterFactory(clientProvider, repositoryProvider);
    }

    public static ItemUpdater newInstance(DatabaseProvider client, CapacityDao repository) {
        return new ItemUpdater(client, repository);
    }

    @Override
    public ItemUpdater get() {
        return newInstance(clientProvider.get(), repositoryProvider.get());
    }
}
