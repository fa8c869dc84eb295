/*
 * Asks AccountModule for a DeviceInfoRepository over the given SharedPreferences and throws
 * NullPointerException if the module returns null. A new repository is built on every call.
 */
package app.di.account;

import android.content.SharedPreferences;

import app.account.contract.DeviceInfoRepository;

import dagger.internal.Preconditions;

public final class DeviceInfoRepositoryFactory {
    public static DeviceInfoRepository provideDeviceInfoRepository(AccountModule accountModule, SharedPreferences sharedPreferences) {
        DeviceInfoRepository deviceInfoRepository = accountModule.provideDeviceInfoRepository(sharedPreferences);
        Preconditions.checkNotNull(deviceInfoRepository, "Cannot return null from a non-@Nullable @Provides method");
        return deviceInfoRepository;
    }
}
