/*
 * Model type that exposes a list of strings through getValues; Addresses declares an accessor of
 * this type.
 */
package app.api.model;

import java.util.List;

public final class ConnectionMode {

  public final List<String> getValues() {
    throw null;
  }
}
