package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The API's answer to the protocol list request, {"protocols": [...]}.
 */
@JsonObject
public class JsonProtocolList {

    /**
     * Null when absent or not an array; [] gives an empty list.
     */
    @JsonField(name = "protocols")
    List<JsonProtocol> protocols;

    public List<JsonProtocol> getProtocols() {
        return protocols;
    }
}
