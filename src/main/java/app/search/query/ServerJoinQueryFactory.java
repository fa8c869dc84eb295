package app.search.query;

import javax.inject.Provider;

import app.database.DatabaseProvider;
import app.cache.dao.ServerDao;
import app.cache.dao.ServerListDao;

/**
 * Supplies ServerJoinQuery instances and must keep passing three providers, because the constructor
 * still takes a ServerDao.
 */
public final class ServerJoinQueryFactory implements Provider {
    /**
     * Only providers are held, so their scoping decides what each get receives.
     */
    private final Provider<DatabaseProvider> clientProvider;

    private final Provider<ServerListDao> repositoryProvider;

    private final Provider<ServerDao> serverDaoProvider;

    /**
     * The order is client, list repository, then server repository, as in the ServerJoinQuery
     * constructor; newInstance relies on that order.
     */
    public ServerJoinQueryFactory(Provider<DatabaseProvider> clientProvider, Provider<ServerListDao> repositoryProvider, Provider<ServerDao> serverDaoProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.serverDaoProvider = serverDaoProvider;
    }

    public static ServerJoinQueryFactory create(Provider<DatabaseProvider> clientProvider, Provider<ServerListDao> repositoryProvider, Provider<ServerDao> serverDaoProvider) {
        return new ServerJoinQueryFactory(clientProvider, repositoryProvider, serverDaoProvider);
    }

    /**
     * Public and static, so a caller with ready dependencies can skip the providers.
     */
    public static ServerJoinQuery newInstance(DatabaseProvider client, ServerListDao repository, ServerDao serverDao) {
        return new ServerJoinQuery(client, repository, serverDao);
    }

    @Override
    public ServerJoinQuery get() {
        // The ServerDao provider is still resolved on every get even though ServerJoinQuery drops the
        // value, so its creation cost is paid each time.
        return newInstance(clientProvider.get(), repositoryProvider.get(), serverDaoProvider.get());
    }
}
