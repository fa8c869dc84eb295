/*
 * Immutable username and password pair, set in the constructor without null checks, so either
 * value may be null.
 */
package app.data.model;

/**
 * The credentials the user logs in with.
 */
public final class Credentials {
    private final String username;
    private final String password;

    public Credentials(String username, String password) {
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
