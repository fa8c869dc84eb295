package app.data.repo;

import m.a.b;

public interface UsernameRepository {
    /**
     * The given username is passed through unchanged; the result only signals completion or
     * failure.
     */
    b updateUsername(String username);
}
