/*
 * Fixed-message AppException subclass signalling that comments were empty; takes no arguments.
 */
package app.comment.api;

import app.error.base.AppException;

public final class EmptyCommentException extends AppException {
    public EmptyCommentException() {
        super("User comments are empty");
    }
}
