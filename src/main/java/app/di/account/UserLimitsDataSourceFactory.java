/*
 * Supplies PurchaseApi by passing the SdkConfig from its provider to
 * AppModule.provideUserLimitsDataSource, which builds a Retrofit client from that config; the
 * static proxy rejects a null result. The module method creates a new OkHttpClient and Retrofit
 * instance on every call, and so does each get().
 */
package app.di.account;

import vpn.sdk.config.SdkConfig;
import app.purchase.api.PurchaseApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserLimitsDataSourceFactory implements Provider<PurchaseApi> {
    private final AppModule module;

    private final Provider<SdkConfig> configProvider;

    public UserLimitsDataSourceFactory(AppModule module, Provider<SdkConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public PurchaseApi get() {
        return proxyProvideUserLimitsDataSource(module, configProvider.get());
    }

    public static PurchaseApi proxyProvideUserLimitsDataSource(AppModule instance, SdkConfig config) {
        PurchaseApi result = instance.provideUserLimitsDataSource(config);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
