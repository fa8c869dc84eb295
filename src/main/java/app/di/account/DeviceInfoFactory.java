/*
 * Supplies DeviceInfo built from language preferences. get() pulls LanguagePrefs from its provider
 * and passes it, with the held VpnSdkModule, to the static proxy, which invokes provideDeviceInfo
 * and throws if the result is null.
 */
package app.di.account;

import app.api.DeviceInfo;
import app.prefs.LanguagePrefs;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides DeviceInfo from VpnSdkModule.provideDeviceInfo using the language preferences.
 */
public final class DeviceInfoFactory implements Provider<DeviceInfo> {
    private final VpnSdkModule module;

    /**
     * Deferred so LanguagePrefs is resolved only when get() runs; each call resolves it again.
     */
    private final Provider<LanguagePrefs> delegateProvider;

    public DeviceInfoFactory(VpnSdkModule module, Provider<LanguagePrefs> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override 
    public DeviceInfo get() {
        return proxyProvideDeviceInfo(module, delegateProvider.get());
    }

    public static DeviceInfoFactory create(VpnSdkModule module, Provider<LanguagePrefs> delegateProvider) {
        return new DeviceInfoFactory(module, delegateProvider);
    }

    public static DeviceInfo proxyProvideDeviceInfo(VpnSdkModule instance, LanguagePrefs delegate) {
        DeviceInfo result = instance.provideDeviceInfo(delegate);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
