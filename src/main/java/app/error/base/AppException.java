/*
 * Base checked throwable for app errors, carrying only a message string.
 */
package app.error.base;

public class AppException extends Throwable {
    public AppException(String message) {
        super(message);
    }
}
