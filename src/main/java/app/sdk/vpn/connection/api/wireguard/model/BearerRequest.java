package app.sdk.vpn.connection.api.wireguard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the WireGuard config call that authenticates with the bearer token (sent as a header).
 */
public final class BearerRequest {

    /**
     * A field whose setter is never called stays null, and by default Gson leaves null fields out
     * of the JSON.
     */
    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("server_name")
    private String serverName;

    @Expose
    @SerializedName("public_key")
    private String publicKey;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
