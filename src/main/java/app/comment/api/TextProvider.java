package app.comment.api;

import m.a.u;

public interface TextProvider {
    /**
     * The text comes back as a single asynchronous value rather than being read synchronously.
     */
    u<String> getText();
}
