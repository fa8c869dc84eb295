/*
 * Supplies PopJoinQuery objects built from a DatabaseProvider and a PopJoinDao taken from their
 * providers.
 */
package app.search.query;

import javax.inject.Provider;

import app.database.DatabaseProvider;
import app.cache.dao.PopJoinDao;

/**
 * Builds a PopJoinQuery per get call; nothing is cached, so each call yields a new instance.
 */
public final class PopJoinQueryFactory implements Provider {
    private final Provider<DatabaseProvider> clientProvider;

    private final Provider<PopJoinDao> repositoryProvider;

    public PopJoinQueryFactory(Provider<DatabaseProvider> clientProvider, Provider<PopJoinDao> repositoryProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static PopJoinQueryFactory create(Provider<DatabaseProvider> clientProvider, Provider<PopJoinDao> repositoryProvider) {
        return new PopJoinQueryFactory(clientProvider, repositoryProvider);
    }

    /**
     * Builds a query directly from ready dependencies, without any providers.
     */
    public static PopJoinQuery newInstance(DatabaseProvider client, PopJoinDao repository) {
        return new PopJoinQuery(client, repository);
    }

    /**
     * Provider is raw here, so this covariant get returning PopJoinQuery is what typed callers
     * see; both providers are asked again on each call.
     */
    @Override
    public PopJoinQuery get() {
        return newInstance(clientProvider.get(), repositoryProvider.get());
    }
}
