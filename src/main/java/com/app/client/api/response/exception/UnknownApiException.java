/*
 * Unchecked exception that can be built with or without a message.
 */
package com.app.client.api.response.exception;

public final class UnknownApiException extends RuntimeException {

  public UnknownApiException() {
  }

  public UnknownApiException(final String message) {
    super(message);
  }
}
