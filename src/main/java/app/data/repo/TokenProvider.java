package app.data.repo;

import m.a.u;

public interface TokenProvider {
    /**
     * The token comes back as a single asynchronous value rather than being read synchronously.
     */
    u<String> getToken();
}
