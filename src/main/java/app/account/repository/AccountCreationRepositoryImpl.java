/*
 * Implements the account-creation gateway by holding a data source and a Gson instance, both fixed
 * at construction.
 */
package app.account.repository;

import app.core.vpn.sdk.account.creation.data.remote.AccountCreationDataSource;
import app.core.vpn.sdk.account.creation.domain.gateway.ExternalAccountCreationGateway;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

/**
 * The account-creation gateway over the Retrofit data source; Gson reads its error bodies.
 */
public final class AccountCreationRepositoryImpl implements ExternalAccountCreationGateway {

    private final AccountCreationDataSource dataSource;
    private final Gson gson;

    public AccountCreationRepositoryImpl(AccountCreationDataSource dataSource, Gson gson) {
        // Kotlin's intrinsic check throws with the parameter's name if it is null, so after
        // construction neither field is null.
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.dataSource = dataSource;
        this.gson = gson;
    }
}
