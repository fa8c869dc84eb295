package app.di.account;

import vpn.sdk.config.SdkConfig;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides SdkConfig straight from AppModule2 with no dependencies.
 */
public final class ConfigFactory implements Provider<SdkConfig> {
    private final AppModule2 module;

    public ConfigFactory(AppModule2 module) {
        this.module = module;
    }

    @Override 
    public SdkConfig get() {
        return proxyProvideConfig(module);
    }

    public static ConfigFactory create(AppModule2 module) {
        return new ConfigFactory(module);
    }

    public static SdkConfig proxyProvideConfig(AppModule2 instance) {
        SdkConfig result = instance.provideConfig();
        // Fails fast if the module has no config to return.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
