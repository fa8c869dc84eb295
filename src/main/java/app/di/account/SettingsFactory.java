package app.di.account;

import app.api.DeviceInfo;
import app.prefs.LanguagePrefs;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides DeviceInfo from VpnSdkModule.provideDeviceInfo using the language preferences.
 */
public final class SettingsFactory implements Provider<DeviceInfo> {
    private final VpnSdkModule module;

    private final Provider<LanguagePrefs> delegateProvider;

    public SettingsFactory(VpnSdkModule module, Provider<LanguagePrefs> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override 
    public DeviceInfo get() {
        return proxyProvideSettings(module, delegateProvider.get());
    }

    public static SettingsFactory create(VpnSdkModule module, Provider<LanguagePrefs> delegateProvider) {
        return new SettingsFactory(module, delegateProvider);
    }

    public static DeviceInfo proxyProvideSettings(VpnSdkModule instance, LanguagePrefs delegate) {
        DeviceInfo result = instance.provideDeviceInfo(delegate);
        // Fails fast if the module returns a null DeviceInfo.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
