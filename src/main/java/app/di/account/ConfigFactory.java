/*
 * Supplies SdkConfig by calling VpnSdkModule.provideConfig through a static proxy that throws if
 * the module returns null; the factory stores nothing but the module.
 */
package app.di.account;

import vpn.sdk.config.SdkConfig;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides SdkConfig straight from VpnSdkModule with no dependencies.
 */
public final class ConfigFactory implements Provider<SdkConfig> {
    private final VpnSdkModule module;

    public ConfigFactory(VpnSdkModule module) {
        this.module = module;
    }

    @Override 
    public SdkConfig get() {
        // Every get() makes a new call to the module; any reuse of the config is up to the module
        // or the component's scoping.
        return proxyProvideConfig(module);
    }

    public static ConfigFactory create(VpnSdkModule module) {
        return new ConfigFactory(module);
    }

    public static SdkConfig proxyProvideConfig(VpnSdkModule instance) {
        SdkConfig result = instance.provideConfig();
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
