package com.app.client.api.response.exception;

/**
 * Thrown when the API itself reports a failure; the reason goes into the message.
 */
public final class ApiErrorException extends RuntimeException {

  public ApiErrorException(final String reason) {
    super("API error: " + reason);
  }
}
