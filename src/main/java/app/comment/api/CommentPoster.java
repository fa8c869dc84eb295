package app.comment.api;

import m.a.b;

public interface CommentPoster {
    /**
     * The flag's meaning is left to implementations; the result signals only completion or
     * failure.
     */
    b postComment(String text, boolean flag);
}
