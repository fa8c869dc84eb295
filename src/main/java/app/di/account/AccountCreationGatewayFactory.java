/*
 * Supplies the account-creation gateway to the dependency graph. get() pulls a data source and a
 * Gson from their providers and passes them, with the held AccountModule, to the static proxy. The
 * proxy calls the module and rejects a null result. Code that already holds the dependencies can
 * call the static proxy directly.
 */
package app.di.account;

import app.core.vpn.sdk.account.creation.data.remote.AccountCreationDataSource;
import app.core.vpn.sdk.account.creation.domain.gateway.ExternalAccountCreationGateway;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the account-creation gateway that delegates to AccountModule.provideAccountCreationGateway,
 * resolving its dependencies on every call.
 */
public final class AccountCreationGatewayFactory implements Provider<ExternalAccountCreationGateway> {
    /**
     * Module instance whose provideAccountCreationGateway builds the gateway; it is kept for the
     * factory's lifetime.
     */
    private final AccountModule module;

    private final Provider<AccountCreationDataSource> accountCreationDataSourceProvider;

    private final Provider<Gson> gsonProvider;

    public AccountCreationGatewayFactory(AccountModule module, Provider<AccountCreationDataSource> accountCreationDataSourceProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.accountCreationDataSourceProvider = accountCreationDataSourceProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ExternalAccountCreationGateway get() {
        // Each call asks both providers again, so whether instances are shared depends on how
        // those providers are scoped, not on this factory.
        return proxyProvideAccountCreationGateway(module, accountCreationDataSourceProvider.get(), gsonProvider.get());
    }

    public static ExternalAccountCreationGateway proxyProvideAccountCreationGateway(AccountModule accountModule, AccountCreationDataSource accountCreationDataSource, Gson gson) {
        ExternalAccountCreationGateway result = accountModule.provideAccountCreationGateway(accountCreationDataSource, gson);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
