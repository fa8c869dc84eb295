package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The API's answer to the server list request, {"servers": [...]}.
 */
@JsonObject
public class JsonServerList {

    /**
     * Null when absent or not an array; [] gives an empty list.
     */
    @JsonField(name = "servers")
    List<JsonServer> servers;

    public List<JsonServer> getServers() {
        return servers;
    }
}
