package app.data.repo;

import app.data.model.CommentDraft;

import io.reactivex.Completable;

public interface ProfileRepository {
    /**
     * Both operations report completion only; they return no profile data.
     */
    Completable clearProfile();

    Completable updateProfile(CommentDraft commentDraft);
}
