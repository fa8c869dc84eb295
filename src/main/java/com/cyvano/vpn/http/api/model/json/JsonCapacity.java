package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The load of one server for one protocol id, in percent.
 */
@JsonObject
public class JsonCapacity {

    /**
     * Both ints stay 0 when their key is absent or not a number.
     */
    @JsonField(name = "protocol")
    int protocol;

    @JsonField(name = "capacity")
    int capacity;

    public int getProtocol() {
        return protocol;
    }

    public int getCapacity() {
        return capacity;
    }
}
