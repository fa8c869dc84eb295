package app.data.repo;

import app.data.model.Credentials;

import io.reactivex.Completable;

public interface ProfileRepository {
    /**
     * The session: updateProfile logs in with the given credentials, clearProfile logs out. Both
     * report completion only.
     */
    Completable clearProfile();

    Completable updateProfile(Credentials credentials);
}
