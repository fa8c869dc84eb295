/*
 * Unchecked exception with a fixed message stating that a server has no related pop.
 */
package com.app.client.api.pop;

public final class NoRelatedPopException extends RuntimeException {

  public NoRelatedPopException() {
    super("The server doesn't have any related pop");
  }
}
