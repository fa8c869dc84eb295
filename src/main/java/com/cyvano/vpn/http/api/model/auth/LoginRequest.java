/*
 * Login request body with six string fields. Callers set them only through setters, and the JSON
 * mapper reads the package-private fields directly. A field left null is omitted from the written
 * JSON.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Body of the login call. The sdk version is kept as the text the caller gives and sent as a
 * number.
 */
@JsonObject
public class LoginRequest {

    @JsonField(name = "username")
    String username;

    @JsonField(name = "password")
    String password;

    @JsonField(name = "device_id")
    String deviceId;

    @JsonField(name = "api_key")
    String apiKey;

    @JsonField(name = "client_name")
    String clientName;

    /**
     * Must hold numeric text, because the mapper writes it unquoted as a number.
     */
    @JsonField(name = "sdk_version")
    String sdkVersion;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
