/*
 * Checked exception for an HTTP call that failed or returned null, optionally with a cause.
 */
package app.http;

public class ResponseException extends Exception {
  public ResponseException(String detailMessage) {
    super(detailMessage);
  }

  public ResponseException(String detailMessage, Throwable throwable) {
    super(detailMessage, throwable);
  }
}
