package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Body of every error reply of the API: a numeric code and a text.
 */
@JsonObject
public class ResponseError {

    /**
     * Left at 0 when the reply has no code or a non-numeric one.
     */
    @JsonField(name = "code")
    int code;

    @JsonField(name = "message")
    String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
