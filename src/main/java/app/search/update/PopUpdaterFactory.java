package app.search.update;

import javax.inject.Provider;

import app.database.DatabaseProvider;
import app.cache.dao.PopDao;

/**
 * Providers come in repository then client order, matching the PopUpdater constructor; swapping
 * them breaks newInstance.
 */
public final class PopUpdaterFactory implements Provider {
    /**
     * Fields follow the constructor's repository-then-client order; only the providers are kept.
     */
    private final Provider<PopDao> repositoryProvider;

    private final Provider<DatabaseProvider> clientProvider;

    public PopUpdaterFactory(Provider<PopDao> repositoryProvider, Provider<DatabaseProvider> clientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
    }

    public static PopUpdaterFactory create(Provider<PopDao> repositoryProvider, Provider<DatabaseProvider> clientProvider) {
        return new PopUpdaterFactory(repositoryProvider, clientProvider);
    }

    /**
     * The parameter types differ, so swapped arguments fail to compile rather than being mixed up.
     */
    public static PopUpdater newInstance(PopDao repository, DatabaseProvider client) {
        return new PopUpdater(repository, client);
    }

    @Override
    public PopUpdater get() {
        // Each get builds a PopUpdater from freshly supplied dependencies.
        return newInstance(repositoryProvider.get(), clientProvider.get());
    }
}
