/*
 * Model type that declares a single accessor typed to return a ConnectionMode; Gson fills it as
 * the config field of WireguardResponse.
 */
package app.api.model;

public final class Addresses {

  public final ConnectionMode getAddresses() {
    throw null;
  }
}
