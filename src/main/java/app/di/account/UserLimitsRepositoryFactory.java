/*
 * Supplies the ExternalPurchaseGateway. get() resolves the PurchaseApi, Gson, AuthInfo and
 * SdkConfig providers and hands them, with the held AppModule, to the static proxy, which calls
 * provideUserLimitsRepository and throws on null. That module method wraps the API in a
 * PurchaseLimitsClient that uses the config's limits endpoint.
 */
package app.di.account;

import app.api.AuthInfo;
import vpn.sdk.config.SdkConfig;
import app.purchase.api.PurchaseApi;
import app.gateway.api.ExternalPurchaseGateway;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserLimitsRepositoryFactory implements Provider<ExternalPurchaseGateway> {
    private final AppModule module;

    private final Provider<PurchaseApi> userLimitsDataSourceProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<AuthInfo> authInfoProvider;

    private final Provider<SdkConfig> configProvider;

    public UserLimitsRepositoryFactory(AppModule module, Provider<PurchaseApi> userLimitsDataSourceProvider, Provider<Gson> gsonProvider, Provider<AuthInfo> authInfoProvider, Provider<SdkConfig> configProvider) {
        this.module = module;
        this.userLimitsDataSourceProvider = userLimitsDataSourceProvider;
        this.gsonProvider = gsonProvider;
        this.authInfoProvider = authInfoProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ExternalPurchaseGateway get() {
        // Arguments go in the order data source, Gson, auth info, config, which matches the proxy
        // and module signatures; the constructor takes the providers in that same order.
        return proxyProvideUserLimitsRepository(module, userLimitsDataSourceProvider.get(), gsonProvider.get(), authInfoProvider.get(), configProvider.get());
    }

    public static ExternalPurchaseGateway proxyProvideUserLimitsRepository(AppModule instance, PurchaseApi userLimitsDataSource, Gson gson, AuthInfo authInfo, SdkConfig config) {
        ExternalPurchaseGateway result = instance.provideUserLimitsRepository(userLimitsDataSource, gson, authInfo, config);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
