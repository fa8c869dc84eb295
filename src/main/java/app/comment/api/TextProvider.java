/*
 * Supplies a text string asynchronously as one Single value to subscribers.
 */
package app.comment.api;

import io.reactivex.Single;

public interface TextProvider {
    Single<String> getText();
}
