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
     * The VPN connection: clearCache disconnects, updateComments connects, getLatestComment and
     * observeComments give the connection state (now, and each state as it comes).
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
     * Connects with the given connection settings, to the server or place the request names,
     * logging in with the given credentials.
     */
    Completable updateComments(CommentSort.SortField sortField, CommentSort.SortDirection sortDirection, CommentDraft commentDraft);
}
