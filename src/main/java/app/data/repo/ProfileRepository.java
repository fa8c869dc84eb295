package app.data.repo;

import app.data.model.CommentDraft;

import io.reactivex.Completable;

public interface ProfileRepository {
    /**
     * The session: updateProfile logs in with the given credentials, clearProfile logs out. Both
     * report completion only.
     */
    Completable clearProfile();

    Completable updateProfile(CommentDraft commentDraft);
}
