/*
 * Supplies ProtocolQuery objects for injection: the two providers are kept from construction, and
 * each get resolves both and hands them to newInstance, which passes client first and repository
 * second to the ProtocolQuery constructor.
 */
package app.search.query;

import javax.inject.Provider;

import app.database.DatabaseProvider;
import app.cache.dao.ProtocolDao;

/**
 * Creates a ProtocolQuery on every get; the factory can call the package-private constructor because
 * it lives in the same package.
 */
public final class ProtocolQueryFactory implements Provider {
    private final Provider<DatabaseProvider> clientProvider;

    private final Provider<ProtocolDao> repositoryProvider;

    public ProtocolQueryFactory(Provider<DatabaseProvider> clientProvider, Provider<ProtocolDao> repositoryProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ProtocolQueryFactory create(Provider<DatabaseProvider> clientProvider, Provider<ProtocolDao> repositoryProvider) {
        return new ProtocolQueryFactory(clientProvider, repositoryProvider);
    }

    /**
     * Builds straight from dependencies already at hand; the stored providers are not used.
     */
    public static ProtocolQuery newInstance(DatabaseProvider client, ProtocolDao repository) {
        return new ProtocolQuery(client, repository);
    }

    @Override
    public ProtocolQuery get() {
        // Arguments are evaluated left to right, so the client provider is called first; if it
        // throws, the repository provider is never asked.
        return newInstance(clientProvider.get(), repositoryProvider.get());
    }
}
