/*
 * Holds the JSON body of the credential-based WireGuard config call; Gson writes each field under
 * its SerializedName key, such as server_name for serverName. It has setters only, and nothing in
 * this class reads the fields back.
 */
package app.sdk.vpn.connection.api.wireguard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the WireGuard config call that authenticates with the account's VPN credentials.
 */
public final class WireGuardRequest {

    /**
     * Expose matters only when the Gson instance excludes unannotated fields; with default Gson
     * settings, fields left null are left out of the JSON.
     */
    @Expose
    @SerializedName("api_key")
    private String apiKey;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("server_name")
    private String serverName;

    @Expose
    @SerializedName("public_key")
    private String publicKey;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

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
