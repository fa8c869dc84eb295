package app.data.repo;

import app.client.common.domain.model.Account;
import app.client.common.domain.model.Comment;
import app.client.common.domain.model.CommentDraft;
import app.client.common.domain.model.CommentSort;
import app.client.common.domain.model.UserProfile;

import m.a.b;
import m.a.o_2;
import m.a.u;

public interface MediaRepository {
    /**
     * Single-result getters return one value each, while observeComments may emit many comments
     * over time.
     */
    b clearCache();

    u<Account> getAccount();

    u<Comment> getLatestComment();

    u<UserProfile> getProfile();

    u<Boolean> isAvailable();

    u<Boolean> isSyncing();

    o_2<Comment> observeComments();

    b refresh();

    /**
     * The sort field and direction are passed separately from the draft, so callers choose
     * ordering and content independently.
     */
    b updateComments(CommentSort.SortField sortField, CommentSort.SortDirection sortDirection, CommentDraft commentDraft);
}
