package app.search.query;

import javax.inject.Provider;

import app.database.DatabaseProvider;
import app.cache.dao.PopJoinDao;

/**
 * Builds an EntryFetcher per get call; nothing is cached, so each call yields a new instance.
 */
public final class EntryFetcherFactory implements Provider {
    private final Provider<DatabaseProvider> clientProvider;

    private final Provider<PopJoinDao> repositoryProvider;

    public EntryFetcherFactory(Provider<DatabaseProvider> clientProvider, Provider<PopJoinDao> repositoryProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static EntryFetcherFactory create(Provider<DatabaseProvider> clientProvider, Provider<PopJoinDao> repositoryProvider) {
        return new EntryFetcherFactory(clientProvider, repositoryProvider);
    }

    public static EntryFetcher newInstance(DatabaseProvider client, PopJoinDao repository) {
        return new EntryFetcher(client, repository);
    }

    @Override
    public EntryFetcher get() {
        // Each get pulls fresh dependencies from both providers, so their scoping decides whether
        // instances are shared.
        return newInstance(clientProvider.get(), repositoryProvider.get());
    }
}
