package app.data.repo;

import app.data.model.Credentials;

import io.reactivex.Completable;

/**
 * A failed login arrives as an error of the Completable.
 */
public interface LoginRepository {
    /**
     * The session: login with the given credentials, and logout. Both report completion only.
     */
    Completable logout();

    Completable login(Credentials credentials);
}
