package app.data.repo;

import app.data.model.Credentials;

import io.reactivex.Completable;

public interface LoginRepository {
    /**
     * The session: login logs in with the given credentials, logout logs out. Both
     * report completion only.
     */
    Completable logout();

    Completable login(Credentials credentials);
}
