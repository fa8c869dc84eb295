package app.di.account;

import app.core.vpn.common.config.ApiConfiguration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped on its own. The component caches it with DoubleCheck.
 */
public final class ConfigProvider implements Provider<ApiConfiguration> {
    private final SdkModule sdkModule;

    public ConfigProvider(SdkModule sdkModule) {
        this.sdkModule = sdkModule;
    }

    public static ConfigProvider create(SdkModule sdkModule) {
        return new ConfigProvider(sdkModule);
    }

    /**
     * Throws if the module supplies no configuration.
     */
    public static ApiConfiguration provideConfig(SdkModule sdkModule) {
        ApiConfiguration configuration = sdkModule.provideConfig();
        Preconditions.checkNotNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
        return configuration;
    }

    @Override
    public ApiConfiguration get() {
        return provideConfig(this.sdkModule);
    }
}
