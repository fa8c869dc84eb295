/*
 * Supplies the PurchaseHandler. get() resolves the ExternalPurchaseGateway from its provider and
 * passes it, with the held AppModule, to the static proxy, which calls provideUserLimitsUseCase
 * and rejects null. The module wraps that gateway in an ExternalGatewayAdapter, so this factory
 * sits at the end of the limits chain built in AppModule.
 */
package app.di.account;

import app.gateway.api.ExternalPurchaseGateway;
import app.gateway.impl.PurchaseHandler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserLimitsUseCaseFactory implements Provider<PurchaseHandler> {
    private final AppModule module;

    private final Provider<ExternalPurchaseGateway> externalUserLimitsGatewayProvider;

    public UserLimitsUseCaseFactory(AppModule module, Provider<ExternalPurchaseGateway> externalUserLimitsGatewayProvider) {
        this.module = module;
        this.externalUserLimitsGatewayProvider = externalUserLimitsGatewayProvider;
    }

    @Override
    public PurchaseHandler get() {
        return proxyProvideUserLimitsUseCase(module, externalUserLimitsGatewayProvider.get());
    }

    public static PurchaseHandler proxyProvideUserLimitsUseCase(AppModule instance, ExternalPurchaseGateway externalUserLimitsGateway) {
        PurchaseHandler result = instance.provideUserLimitsUseCase(externalUserLimitsGateway);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
