package app.data.repo;

import io.reactivex.Single;

public interface TokenProvider {
    /**
     * The text of the local diagnostics log, as a single asynchronous value.
     */
    Single<String> getToken();
}
