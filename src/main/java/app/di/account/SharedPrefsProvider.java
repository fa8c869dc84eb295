/*
 * Wraps VpnSdkModule.provideSharedPreferences in a Provider whose get() calls the module each time
 * and throws NullPointerException on null. The component wraps it in DoubleCheck, so all the
 * prefs, stores and repositories it builds read one SharedPreferences instance.
 */
package app.di.account;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefsProvider implements Provider<SharedPreferences> {
    private final VpnSdkModule sdkModule;

    public SharedPrefsProvider(VpnSdkModule sdkModule) {
        this.sdkModule = sdkModule;
    }

    public static SharedPrefsProvider create(VpnSdkModule sdkModule) {
        return new SharedPrefsProvider(sdkModule);
    }

    public static SharedPreferences providePreferences(VpnSdkModule sdkModule) {
        SharedPreferences preferences = sdkModule.provideSharedPreferences();
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(this.sdkModule);
    }
}
