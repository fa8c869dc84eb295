package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The VPN service credentials of the account, the "auth" part of a login reply.
 */
@JsonObject
public class LoginCredentials {

    /**
     * Package-private so the mapper in this package can set the fields without setters.
     */
    @JsonField(name = "username")
    String username;

    @JsonField(name = "password")
    String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
