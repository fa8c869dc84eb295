package app.search.query;

import javax.inject.Provider;

import app.database.DatabaseProvider;
import app.cache.dao.ServerDao;
import app.cache.dao.ServerListDao;

/**
 * Supplies FilterQuery instances and must keep passing three providers, because the constructor
 * still takes a ServerDao.
 */
public final class FilterQueryFactory implements Provider {
    private final Provider<DatabaseProvider> clientProvider;

    private final Provider<ServerListDao> repositoryProvider;

    private final Provider<ServerDao> serverDaoProvider;

    public FilterQueryFactory(Provider<DatabaseProvider> clientProvider, Provider<ServerListDao> repositoryProvider, Provider<ServerDao> serverDaoProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.serverDaoProvider = serverDaoProvider;
    }

    public static FilterQueryFactory create(Provider<DatabaseProvider> clientProvider, Provider<ServerListDao> repositoryProvider, Provider<ServerDao> serverDaoProvider) {
        return new FilterQueryFactory(clientProvider, repositoryProvider, serverDaoProvider);
    }

    public static FilterQuery newInstance(DatabaseProvider client, ServerListDao repository, ServerDao serverDao) {
        return new FilterQuery(client, repository, serverDao);
    }

    @Override
    public FilterQuery get() {
        // The ServerDao provider is still resolved on every get even though FilterQuery drops the
        // value, so its creation cost is paid each time.
        return newInstance(clientProvider.get(), repositoryProvider.get(), serverDaoProvider.get());
    }
}
