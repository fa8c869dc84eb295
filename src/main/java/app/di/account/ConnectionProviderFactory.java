package app.di.account;

import app.account.api.AccountCreationApi;
import app.vpn.sdk.impl.account.purchase.domain.gateway.ExternalPurchaseGateway;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the purchase gateway that delegates to AccountModule.provideAccountGateway,
 * resolving its dependencies on every call.
 */
public final class ConnectionProviderFactory implements Provider<ExternalPurchaseGateway> {
    private final AccountModule module;

    private final Provider<AccountCreationApi> accountCreationApiProvider;

    private final Provider<Gson> gsonProvider;

    public ConnectionProviderFactory(AccountModule module, Provider<AccountCreationApi> accountCreationApiProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.accountCreationApiProvider = accountCreationApiProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ExternalPurchaseGateway get() {
        // Each get pulls fresh values from both providers, so any scoping is decided by those
        // providers, not here.
        return proxyProvideConnection(module, accountCreationApiProvider.get(), gsonProvider.get());
    }

    public static ExternalPurchaseGateway proxyProvideConnection(AccountModule accountModule, AccountCreationApi accountCreationApi, Gson gson) {
        ExternalPurchaseGateway result = accountModule.provideAccountGateway(accountCreationApi, gson);
        // A null from the module method fails here with a NullPointerException instead of reaching
        // an injection site.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
