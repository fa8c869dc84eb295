package app.search.update;

import javax.inject.Provider;

import app.database.DatabaseProvider;
import app.cache.dao.ProtocolDao;

/**
 * The repository provider comes before the client provider, the same order as the ProtocolUpdater
 * constructor.
 */
public final class ProtocolUpdaterFactory implements Provider {
    private final Provider<ProtocolDao> repositoryProvider;

    private final Provider<DatabaseProvider> clientProvider;

    public ProtocolUpdaterFactory(Provider<ProtocolDao> repositoryProvider, Provider<DatabaseProvider> clientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * The providers are only stored here; neither is queried until get, so a dependency that fails
     * to resolve surfaces at get time.
     */
    public static ProtocolUpdaterFactory create(Provider<ProtocolDao> repositoryProvider, Provider<DatabaseProvider> clientProvider) {
        return new ProtocolUpdaterFactory(repositoryProvider, clientProvider);
    }

    /**
     * Arguments are passed positionally as repository then client, so any change to the
     * ProtocolUpdater constructor order has to be mirrored here.
     */
    public static ProtocolUpdater newInstance(ProtocolDao repository, DatabaseProvider client) {
        return new ProtocolUpdater(repository, client);
    }

    @Override
    public ProtocolUpdater get() {
        // A new ProtocolUpdater is created on each get, never reused.
        return newInstance(repositoryProvider.get(), clientProvider.get());
    }
}
