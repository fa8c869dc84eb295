package app.sdk.vpn.service.client.shared.auth;

/**
 * The user name and password a VPN engine signs in with.
 */
public interface CredentialsAuthentication {

    /**
     * Implemented by Authentication, whose values stay null if never set.
     */
    String getUsername();

    String getPassword();
}
