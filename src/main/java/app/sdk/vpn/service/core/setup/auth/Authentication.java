/*
 * Pairs a user name and password as the credentials a VPN engine signs in with, created through a
 * chainable builder.
 */
package app.sdk.vpn.service.core.setup.auth;

import app.sdk.vpn.service.client.shared.auth.CredentialsAuthentication;

/**
 * Credentials of a connection, built with {@link #builder()}.
 */
public final class Authentication implements CredentialsAuthentication {
    private final String username;
    private final String password;

    /**
     * Copies the builder's values at build time, so later setter calls on the same builder don't
     * alter an Authentication already built; fields never set stay null.
     */
    private Authentication(AuthBuilder builder) {
        this.username = builder.username;
        this.password = builder.password;
    }

    public static AuthBuilder builder() {
        return new AuthBuilder();
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getPassword() {
        return password;
    }

    public static final class AuthBuilder {
        private String username;
        private String password;

        public AuthBuilder setUsername(String username) {
            this.username = username;
            return this;
        }

        public AuthBuilder setPassword(String password) {
            this.password = password;
            return this;
        }

        /**
         * Can be called repeatedly, each time giving a new object.
         */
        public Authentication build() {
            return new Authentication(this);
        }
    }
}
