/*
 * Provider of CapacityStore that asks its provider for a CapacityUpdater each time get() runs and
 * wraps it in a new store.
 */
package app.core.vpn.common.db.store;

import javax.inject.Provider;

import app.search.update.CapacityUpdater;

public final class CapacityStoreFactory implements Provider<CapacityStore> {
    private final Provider<CapacityUpdater> capacityUpdaterProvider;

    public CapacityStoreFactory(Provider<CapacityUpdater> capacityUpdaterProvider) {
        this.capacityUpdaterProvider = capacityUpdaterProvider;
    }

    public static CapacityStoreFactory create(Provider<CapacityUpdater> capacityUpdaterProvider) {
        return new CapacityStoreFactory(capacityUpdaterProvider);
    }

    /**
     * Builds a store from an updater the caller already holds; get() goes through it after
     * resolving the provider.
     */
    public static CapacityStore newInstance(CapacityUpdater capacityUpdater) {
        return new CapacityStore(capacityUpdater);
    }

    @Override
    public CapacityStore get() {
        return newInstance(capacityUpdaterProvider.get());
    }
}
