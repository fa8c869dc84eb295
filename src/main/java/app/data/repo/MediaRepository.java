package app.data.repo;

import app.data.model.Account;
import app.data.model.Comment;
import app.data.model.CommentDraft;
import app.data.model.CommentSort;
import app.data.model.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface MediaRepository {
    /**
     * Single-result getters return one value each, while observeComments may emit many comments
     * over time.
     */
    Completable clearCache();

    Single<Account> getAccount();

    Single<Comment> getLatestComment();

    Single<UserProfile> getProfile();

    Single<Boolean> isAvailable();

    Single<Boolean> isSyncing();

    Observable<Comment> observeComments();

    Completable refresh();

    /**
     * The sort field and direction are passed separately from the draft, so callers choose
     * ordering and content independently.
     */
    Completable updateComments(CommentSort.SortField sortField, CommentSort.SortDirection sortDirection, CommentDraft commentDraft);
}
