package com.app.client.api.response.exception;

/**
 * Thrown when the API itself reports a failure; the reason goes into the message.
 */
public final class ApiErrorException extends RuntimeException {

  public ApiErrorException(final String reason) {
    super("API error: " + reason);
  }

  /**
   * Also keeps the error code the API sent.
   */
  public ApiErrorException(final String reason, final String code) {
    this(reason + " (code " + code + ")");
  }
}
