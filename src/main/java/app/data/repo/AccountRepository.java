package app.data.repo;

import app.client.common.domain.model.CommentDraft;

import m.a.b;
import m.a.u;

public interface AccountRepository {
    /**
     * The Boolean results answer a yes-or-no question each; the others signal only completion.
     */
    b deleteAccount();

    u<Boolean> hasVerifiedEmail();

    b logout();

    b saveAccount(CommentDraft commentDraft);

    u<Boolean> checkLoggedIn();
}
