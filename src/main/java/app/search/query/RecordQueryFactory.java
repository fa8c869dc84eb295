package app.search.query;

import javax.inject.Provider;

import app.database.DatabaseProvider;
import app.cache.dao.ProtocolDao;

/**
 * Creates a RecordQuery on every get; the factory can call the package-private constructor because
 * it lives in the same package.
 */
public final class RecordQueryFactory implements Provider {
    private final Provider<DatabaseProvider> clientProvider;

    private final Provider<ProtocolDao> repositoryProvider;

    public RecordQueryFactory(Provider<DatabaseProvider> clientProvider, Provider<ProtocolDao> repositoryProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static RecordQueryFactory create(Provider<DatabaseProvider> clientProvider, Provider<ProtocolDao> repositoryProvider) {
        return new RecordQueryFactory(clientProvider, repositoryProvider);
    }

    public static RecordQuery newInstance(DatabaseProvider client, ProtocolDao repository) {
        return new RecordQuery(client, repository);
    }

    @Override
    public RecordQuery get() {
        // Dependencies are fetched from their providers at each get, never held.
        return newInstance(clientProvider.get(), repositoryProvider.get());
    }
}
