/*
 * Names the two ways API requests can authenticate, selected per configuration.
 */
package app.vpn.model;

public enum ApiAuthMode {
    BEARER_TOKEN_AUTH,
    USERNAME_PASSWORD_AUTH,
}
