/*
 * Gson-mapped reply of the WireGuard endpoints: the JSON keys success and config fill the two
 * fields, which the getters return unchanged.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class WireguardResponse {

  /**
   * Boxed, so Gson leaves it null when the reply has no success key; check for null before
   * unboxing.
   */
  @Expose
  @SerializedName("success")
  private Boolean success;

  @Expose
  @SerializedName("config")
  private Addresses config;

  public final Addresses getConfig() {
    return config;
  }

  public final Boolean getSuccess() {
    return success;
  }

}
