package app.vpn.update;

import javax.inject.Provider;

import app.search.query.EntryFetcher;

/**
 * Builds a new ServerToJoinMapper on each get, with a fresh fetcher from the provider.
 */
public final class ServerToJoinMapperFactory implements Provider {
    private final Provider<EntryFetcher> provider;

    public ServerToJoinMapperFactory(Provider<EntryFetcher> provider) {
        this.provider = provider;
    }

    public static ServerToJoinMapperFactory create(Provider<EntryFetcher> provider) {
        return new ServerToJoinMapperFactory(provider);
    }

    public static ServerToJoinMapper newInstance(EntryFetcher entryFetcher) {
        return new ServerToJoinMapper(entryFetcher);
    }

    @Override
    public ServerToJoinMapper get() {
        return newInstance(this.provider.get());
    }
}
