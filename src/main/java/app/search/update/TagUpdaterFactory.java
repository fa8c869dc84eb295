package app.search.update;

import javax.inject.Provider;

import app.database.DatabaseProvider;
import app.cache.dao.LocaleSetter;

/**
 * Providers come in repository then client order, matching the TagUpdater constructor; swapping
 * them breaks newInstance.
 */
public final class TagUpdaterFactory implements Provider {
    private final Provider<LocaleSetter> repositoryProvider;

    private final Provider<DatabaseProvider> clientProvider;

    public TagUpdaterFactory(Provider<LocaleSetter> repositoryProvider, Provider<DatabaseProvider> clientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
    }

    public static TagUpdaterFactory create(Provider<LocaleSetter> repositoryProvider, Provider<DatabaseProvider> clientProvider) {
        return new TagUpdaterFactory(repositoryProvider, clientProvider);
    }

    public static TagUpdater newInstance(LocaleSetter repository, DatabaseProvider client) {
        return new TagUpdater(repository, client);
    }

    @Override
    public TagUpdater get() {
        // Each get builds a TagUpdater from freshly supplied dependencies.
        return newInstance(repositoryProvider.get(), clientProvider.get());
    }
}
