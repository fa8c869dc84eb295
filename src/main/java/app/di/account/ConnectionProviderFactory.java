package app.di.account;

import app.core.vpn.sdk.account.creation.data.remote.AccountCreationDataSource;
import app.core.vpn.sdk.account.creation.domain.gateway.ExternalAccountCreationGateway;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the purchase gateway that delegates to AccountModule.provideAccountGateway,
 * resolving its dependencies on every call.
 */
public final class ConnectionProviderFactory implements Provider<ExternalAccountCreationGateway> {
    private final AccountModule module;

    private final Provider<AccountCreationDataSource> accountCreationApiProvider;

    private final Provider<Gson> gsonProvider;

    public ConnectionProviderFactory(AccountModule module, Provider<AccountCreationDataSource> accountCreationApiProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.accountCreationApiProvider = accountCreationApiProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ExternalAccountCreationGateway get() {
        // Each get pulls fresh values from both providers, so any scoping is decided by those
        // providers, not here.
        return proxyProvideConnection(module, accountCreationApiProvider.get(), gsonProvider.get());
    }

    public static ExternalAccountCreationGateway proxyProvideConnection(AccountModule accountModule, AccountCreationDataSource accountCreationApi, Gson gson) {
        ExternalAccountCreationGateway result = accountModule.provideAccountGateway(accountCreationApi, gson);
        // A null from the module method fails here with a NullPointerException instead of reaching
        // an injection site.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
