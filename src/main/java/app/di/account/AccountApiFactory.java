package app.di.account;

import app.api.ApiService;
import app.api.service.AccountApi;
import vpn.sdk.config.SdkConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped. Each get() builds a new OkHttpClient and Retrofit instance, because provideAccountApi
 * creates them per call.
 */
public final class AccountApiFactory implements Provider<AccountApi> {
    private final NetworkModule networkModule;
    private final Provider<ApiService> configurationProvider;
    private final Provider<SdkConfig> sdkConfigProvider;

    public AccountApiFactory(NetworkModule networkModule, Provider<ApiService> configurationProvider, Provider<SdkConfig> sdkConfigProvider) {
        this.networkModule = networkModule;
        this.configurationProvider = configurationProvider;
        this.sdkConfigProvider = sdkConfigProvider;
    }

    public static AccountApiFactory create(NetworkModule networkModule, Provider<ApiService> configurationProvider, Provider<SdkConfig> sdkConfigProvider) {
        return new AccountApiFactory(networkModule, configurationProvider, sdkConfigProvider);
    }

    /**
     * Throws if the module returns null.
     */
    public static AccountApi provideAccountApi(NetworkModule networkModule, ApiService configuration, SdkConfig sdkConfig) {
        AccountApi accountApi = networkModule.provideAccountApi(configuration, sdkConfig);
        Preconditions.checkNotNull(accountApi, "Cannot return null from a non-@Nullable @Provides method");
        return accountApi;
    }

    @Override
    public AccountApi get() {
        // Reads the configuration and SDK config on each get(). Both are scoped in the component,
        // so the same instances are reused.
        return provideAccountApi(this.networkModule, this.configurationProvider.get(), this.sdkConfigProvider.get());
    }
}
