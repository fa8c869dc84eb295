/*
 * AppException subtype adding no state, so it can be caught apart from other AppExceptions.
 */
package app.error.base;

public class DetailedAppException extends AppException {
    public DetailedAppException(String message) {
        super(message);
    }
}
