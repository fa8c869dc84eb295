/*
 * Implements the device-info contract over one SharedPreferences instance, which is passed in at
 * construction and kept for the object's lifetime.
 */
package app.account.storage;

import android.content.SharedPreferences;

import app.account.contract.DeviceInfoRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the device's information in the SDK's shared preferences.
 */
public final class SharedPreferencesDeviceInfoRepository implements DeviceInfoRepository {

    private final SharedPreferences sharedPreferences;

    public SharedPreferencesDeviceInfoRepository(SharedPreferences sharedPreferences) {
        // A null preferences object is rejected here, before the field is set.
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }
}
