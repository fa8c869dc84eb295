package app.core.vpn.sdk.account.creation.data.remote;

/**
 * Retrofit service of the account-creation API. Its endpoints are not known here, so it declares
 * none yet.
 */
public interface AccountCreationDataSource {
}
