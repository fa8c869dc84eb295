/*
 * Checked exception carrying a parse failure message together with its underlying cause.
 */
package app.http;

public class ParseException extends Exception {
  public ParseException(String detailMessage, Throwable throwable) {
    super(detailMessage, throwable);
  }
}
