package app.core.vpn.common.db.store;

import javax.inject.Provider;

import app.api.DeviceInfo;
import app.cache.dao.LocaleSetter;
import app.database.DatabaseProvider;
import app.search.update.TagUpdater;

public final class ValidatorStoreFactory implements Provider<ValidatorStore> {
    private final Provider<TagUpdater> tagUpdaterProvider;
    private final Provider<DatabaseProvider> databaseProvider;
    private final Provider<LocaleSetter> locationDaoProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;

    public ValidatorStoreFactory(Provider<TagUpdater> tagUpdaterProvider, Provider<DatabaseProvider> databaseProvider, Provider<LocaleSetter> locationDaoProvider, Provider<DeviceInfo> deviceInfoProvider) {
        this.tagUpdaterProvider = tagUpdaterProvider;
        this.databaseProvider = databaseProvider;
        this.locationDaoProvider = locationDaoProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public static ValidatorStoreFactory create(Provider<TagUpdater> tagUpdaterProvider, Provider<DatabaseProvider> databaseProvider, Provider<LocaleSetter> locationDaoProvider, Provider<DeviceInfo> deviceInfoProvider) {
        return new ValidatorStoreFactory(tagUpdaterProvider, databaseProvider, locationDaoProvider, deviceInfoProvider);
    }

    public static ValidatorStore newInstance(TagUpdater tagUpdater, DatabaseProvider database, LocaleSetter locationDao, DeviceInfo deviceInfo) {
        return new ValidatorStore(tagUpdater, database, locationDao, deviceInfo);
    }

    @Override
    public ValidatorStore get() {
        return newInstance(tagUpdaterProvider.get(), databaseProvider.get(), locationDaoProvider.get(), deviceInfoProvider.get());
    }
}
