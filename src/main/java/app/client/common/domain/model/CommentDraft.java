package app.client.common.domain.model;

/**
 * The credentials the user logs in with.
 */
public final class CommentDraft {
    private final String username;
    private final String password;

    public CommentDraft(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
