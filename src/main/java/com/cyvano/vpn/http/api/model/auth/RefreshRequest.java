/*
 * Refresh call body of five strings. The public constructor fills them, and the mapper reads them
 * through the package-private fields.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Body of the token refresh call; the sdk version is sent as a number.
 */
@JsonObject
public class RefreshRequest {

    @JsonField(name = "client_name")
    String clientName;

    @JsonField(name = "sdk_version")
    String sdkVersion;

    @JsonField(name = "refresh_token")
    String refreshToken;

    @JsonField(name = "api_key")
    String apiKey;

    @JsonField(name = "access_token")
    String accessToken;

    /**
     * Package-private, so only code in this package, such as the mapper's parse, can create an
     * empty instance.
     */
    RefreshRequest() {
    }

    public RefreshRequest(String clientName, String sdkVersion, String refreshToken, String apiKey, String accessToken) {
        this.clientName = clientName;
        this.sdkVersion = sdkVersion;
        this.refreshToken = refreshToken;
        this.apiKey = apiKey;
        this.accessToken = accessToken;
    }
}
