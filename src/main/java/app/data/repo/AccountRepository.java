package app.data.repo;

import app.data.model.CommentDraft;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface AccountRepository {
    /**
     * The Boolean results answer a yes-or-no question each; the others signal only completion.
     */
    Completable deleteAccount();

    Single<Boolean> hasVerifiedEmail();

    Completable logout();

    Completable saveAccount(CommentDraft commentDraft);

    Single<Boolean> checkLoggedIn();
}
