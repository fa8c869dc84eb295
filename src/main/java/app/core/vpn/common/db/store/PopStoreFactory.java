/*
 * Provider of PopStore that takes a value from each of its four providers on every get() and
 * passes them to a new store.
 */
package app.core.vpn.common.db.store;

import javax.inject.Provider;

import app.api.DeviceInfo;
import app.cache.dao.PopDao;
import app.database.DatabaseProvider;
import app.search.update.PopUpdater;

public final class PopStoreFactory implements Provider<PopStore> {
    private final Provider<PopUpdater> popUpdaterProvider;
    private final Provider<DatabaseProvider> databaseProvider;
    /**
     * Supplies the PopDao that the store holds as locationDao.
     */
    private final Provider<PopDao> locationDaoProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;

    public PopStoreFactory(Provider<PopUpdater> popUpdaterProvider, Provider<DatabaseProvider> databaseProvider, Provider<PopDao> locationDaoProvider, Provider<DeviceInfo> deviceInfoProvider) {
        this.popUpdaterProvider = popUpdaterProvider;
        this.databaseProvider = databaseProvider;
        this.locationDaoProvider = locationDaoProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public static PopStoreFactory create(Provider<PopUpdater> popUpdaterProvider, Provider<DatabaseProvider> databaseProvider, Provider<PopDao> locationDaoProvider, Provider<DeviceInfo> deviceInfoProvider) {
        return new PopStoreFactory(popUpdaterProvider, databaseProvider, locationDaoProvider, deviceInfoProvider);
    }

    /**
     * Argument order must match the PopStore constructor: updater, database, DAO, device info.
     */
    public static PopStore newInstance(PopUpdater popUpdater, DatabaseProvider database, PopDao locationDao, DeviceInfo deviceInfo) {
        return new PopStore(popUpdater, database, locationDao, deviceInfo);
    }

    @Override
    public PopStore get() {
        // Each provider is asked once per get() call, in constructor order; whether the results
        // are shared or new depends on those providers.
        return newInstance(popUpdaterProvider.get(), databaseProvider.get(), locationDaoProvider.get(), deviceInfoProvider.get());
    }
}
