/*
 * Supplies a WireGuardApi by handing an ApiService and an SdkConfig, each taken from its Provider,
 * to NetworkModule.provideWireGuardApi. The static create and provideWireGuardApi methods build
 * the factory or the value directly; get joins the two by resolving the providers first.
 */
package app.di.account;

import app.api.ApiService;
import app.api.service.WireGuardApi;
import vpn.sdk.config.SdkConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped. Each get() builds a new OkHttpClient and Retrofit instance, because provideWireGuardApi
 * creates them per call.
 */
public final class WireGuardApiFactory implements Provider<WireGuardApi> {
    private final NetworkModule networkModule;
    /**
     * Supplies the ApiService passed as the configuration argument of provideWireGuardApi.
     */
    private final Provider<ApiService> configurationProvider;
    private final Provider<SdkConfig> sdkConfigProvider;

    public WireGuardApiFactory(NetworkModule networkModule, Provider<ApiService> configurationProvider, Provider<SdkConfig> sdkConfigProvider) {
        this.networkModule = networkModule;
        this.configurationProvider = configurationProvider;
        this.sdkConfigProvider = sdkConfigProvider;
    }

    public static WireGuardApiFactory create(NetworkModule networkModule, Provider<ApiService> configurationProvider, Provider<SdkConfig> sdkConfigProvider) {
        return new WireGuardApiFactory(networkModule, configurationProvider, sdkConfigProvider);
    }

    public static WireGuardApi provideWireGuardApi(NetworkModule networkModule, ApiService configuration, SdkConfig sdkConfig) {
        WireGuardApi wireGuardApi = networkModule.provideWireGuardApi(configuration, sdkConfig);
        // Turns a null from the module into a NullPointerException with this message.
        Preconditions.checkNotNull(wireGuardApi, "Cannot return null from a non-@Nullable @Provides method");
        return wireGuardApi;
    }

    @Override
    public WireGuardApi get() {
        // Both providers are asked on every call.
        return provideWireGuardApi(this.networkModule, this.configurationProvider.get(), this.sdkConfigProvider.get());
    }
}
