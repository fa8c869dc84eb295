package app.search.update;

import javax.inject.Provider;

import app.database.DatabaseProvider;
import app.cache.dao.ProtocolDao;

/**
 * The repository provider comes before the client provider, the same order as the NoteUpdater
 * constructor.
 */
public final class NoteUpdaterFactory implements Provider {
    private final Provider<ProtocolDao> repositoryProvider;

    private final Provider<DatabaseProvider> clientProvider;

    public NoteUpdaterFactory(Provider<ProtocolDao> repositoryProvider, Provider<DatabaseProvider> clientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
    }

    public static NoteUpdaterFactory create(Provider<ProtocolDao> repositoryProvider, Provider<DatabaseProvider> clientProvider) {
        return new NoteUpdaterFactory(repositoryProvider, clientProvider);
    }

    public static NoteUpdater newInstance(ProtocolDao repository, DatabaseProvider client) {
        return new NoteUpdater(repository, client);
    }

    @Override
    public NoteUpdater get() {
        // A new NoteUpdater is created on each get, never reused.
        return newInstance(repositoryProvider.get(), clientProvider.get());
    }
}
