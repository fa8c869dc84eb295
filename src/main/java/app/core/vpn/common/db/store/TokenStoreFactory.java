package app.core.vpn.common.db.store;

import javax.inject.Provider;

import app.cache.dao.ServerDao;
import app.database.DatabaseProvider;
import app.search.update.AttachmentUpdater;

public final class TokenStoreFactory implements Provider<TokenStore> {
    private final Provider<DatabaseProvider> databaseProvider;
    private final Provider<AttachmentUpdater> attachmentUpdaterProvider;
    private final Provider<ServerDao> serverDaoProvider;

    public TokenStoreFactory(Provider<DatabaseProvider> databaseProvider, Provider<AttachmentUpdater> attachmentUpdaterProvider, Provider<ServerDao> serverDaoProvider) {
        this.databaseProvider = databaseProvider;
        this.attachmentUpdaterProvider = attachmentUpdaterProvider;
        this.serverDaoProvider = serverDaoProvider;
    }

    public static TokenStoreFactory create(Provider<DatabaseProvider> databaseProvider, Provider<AttachmentUpdater> attachmentUpdaterProvider, Provider<ServerDao> serverDaoProvider) {
        return new TokenStoreFactory(databaseProvider, attachmentUpdaterProvider, serverDaoProvider);
    }

    public static TokenStore newInstance(DatabaseProvider database, AttachmentUpdater attachmentUpdater, ServerDao serverDao) {
        return new TokenStore(database, attachmentUpdater, serverDao);
    }

    @Override
    public TokenStore get() {
        return newInstance(databaseProvider.get(), attachmentUpdaterProvider.get(), serverDaoProvider.get());
    }
}
