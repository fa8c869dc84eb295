package app.core.vpn.common.db.store;

import javax.inject.Provider;

import app.search.update.ItemUpdater;

public final class MonitorStoreFactory implements Provider<MonitorStore> {
    private final Provider<ItemUpdater> itemUpdaterProvider;

    public MonitorStoreFactory(Provider<ItemUpdater> itemUpdaterProvider) {
        this.itemUpdaterProvider = itemUpdaterProvider;
    }

    public static MonitorStoreFactory create(Provider<ItemUpdater> itemUpdaterProvider) {
        return new MonitorStoreFactory(itemUpdaterProvider);
    }

    public static MonitorStore newInstance(ItemUpdater itemUpdater) {
        return new MonitorStore(itemUpdater);
    }

    @Override
    public MonitorStore get() {
        return newInstance(itemUpdaterProvider.get());
    }
}
