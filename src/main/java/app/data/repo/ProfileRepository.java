package app.data.repo;

import app.client.common.domain.model.CommentDraft;

import io.reactivex.Completable;

public interface ProfileRepository {
    /**
     * Both operations report completion only; they return no profile data.
     */
    Completable clearProfile();

    Completable updateProfile(CommentDraft commentDraft);
}
