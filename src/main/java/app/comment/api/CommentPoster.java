/*
 * Contract for posting comment text with a flag, completing or erroring.
 */
package app.comment.api;

import io.reactivex.Completable;

public interface CommentPoster {
    Completable postComment(String text, boolean flag);
}
