/*
 * Provider of ServerStore that takes the database, the server updater and the server DAO from
 * their providers on each get() and builds a new store from them.
 */
package app.core.vpn.common.db.store;

import javax.inject.Provider;

import app.cache.dao.ServerDao;
import app.database.DatabaseProvider;
import app.search.update.ServerUpdater;

public final class ServerStoreFactory implements Provider<ServerStore> {
    private final Provider<DatabaseProvider> databaseProvider;
    private final Provider<ServerUpdater> serverUpdaterProvider;
    private final Provider<ServerDao> serverDaoProvider;

    /**
     * The providers are only stored here, and none is asked for a value until get() runs, so
     * building the factory resolves no dependency.
     */
    public ServerStoreFactory(Provider<DatabaseProvider> databaseProvider, Provider<ServerUpdater> serverUpdaterProvider, Provider<ServerDao> serverDaoProvider) {
        this.databaseProvider = databaseProvider;
        this.serverUpdaterProvider = serverUpdaterProvider;
        this.serverDaoProvider = serverDaoProvider;
    }

    public static ServerStoreFactory create(Provider<DatabaseProvider> databaseProvider, Provider<ServerUpdater> serverUpdaterProvider, Provider<ServerDao> serverDaoProvider) {
        return new ServerStoreFactory(databaseProvider, serverUpdaterProvider, serverDaoProvider);
    }

    /**
     * Parameter order follows the ServerStore constructor: database, updater, DAO.
     */
    public static ServerStore newInstance(DatabaseProvider database, ServerUpdater serverUpdater, ServerDao serverDao) {
        return new ServerStore(database, serverUpdater, serverDao);
    }

    @Override
    public ServerStore get() {
        // Three provider calls per get(); stores from repeated calls share whatever those
        // providers hand out as shared.
        return newInstance(databaseProvider.get(), serverUpdaterProvider.get(), serverDaoProvider.get());
    }
}
