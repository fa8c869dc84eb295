package app.data.repo;

import io.reactivex.Single;

public interface TokenProvider {
    /**
     * The token comes back as a single asynchronous value rather than being read synchronously.
     */
    Single<String> getToken();
}
