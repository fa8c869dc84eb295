/*
 * Provider of ProtocolStore that takes a ProtocolUpdater from its provider on each get() and wraps
 * it in a new store.
 */
package app.core.vpn.common.db.store;

import javax.inject.Provider;

import app.search.update.ProtocolUpdater;

public final class ProtocolStoreFactory implements Provider<ProtocolStore> {
    private final Provider<ProtocolUpdater> protocolUpdaterProvider;

    public ProtocolStoreFactory(Provider<ProtocolUpdater> protocolUpdaterProvider) {
        this.protocolUpdaterProvider = protocolUpdaterProvider;
    }

    public static ProtocolStoreFactory create(Provider<ProtocolUpdater> protocolUpdaterProvider) {
        return new ProtocolStoreFactory(protocolUpdaterProvider);
    }

    /**
     * Builds a store straight from an updater the caller already holds; get() uses it after
     * resolving the provider.
     */
    public static ProtocolStore newInstance(ProtocolUpdater protocolUpdater) {
        return new ProtocolStore(protocolUpdater);
    }

    @Override
    public ProtocolStore get() {
        return newInstance(protocolUpdaterProvider.get());
    }
}
