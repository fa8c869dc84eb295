package app.data.repo;

import app.client.common.domain.model.CommentDraft;

import m.a.b;

public interface ProfileRepository {
    /**
     * Both operations report completion only; they return no profile data.
     */
    b clearProfile();

    b updateProfile(CommentDraft commentDraft);
}
