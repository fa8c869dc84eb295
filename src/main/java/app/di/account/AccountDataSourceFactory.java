/*
 * Calls AccountModule.provideAccountCreationDataSource with the given SdkConfig and throws
 * NullPointerException on a null result. Each call therefore builds a new HTTP client and Retrofit
 * service.
 */
package app.di.account;

import app.core.vpn.sdk.account.creation.data.remote.AccountCreationDataSource;
import vpn.sdk.config.SdkConfig;

import dagger.internal.Preconditions;

public final class AccountDataSourceFactory {
    public static AccountCreationDataSource provideAccountCreationDataSource(AccountModule accountModule, SdkConfig sdkConfig) {
        AccountCreationDataSource dataSource = accountModule.provideAccountCreationDataSource(sdkConfig);
        Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
        return dataSource;
    }
}
