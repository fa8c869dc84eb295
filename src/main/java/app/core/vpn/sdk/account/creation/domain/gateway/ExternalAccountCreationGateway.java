package app.core.vpn.sdk.account.creation.domain.gateway;

/**
 * The account-creation backend as the use case sees it.
 */
public interface ExternalAccountCreationGateway {
}
