/*
 * Account operations: delete, logout and credential save complete without a value, while the
 * email-verified and logged-in checks each yield one boolean.
 */
package app.data.repo;

import app.data.model.Credentials;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface AccountRepository {
    Completable deleteAccount();

    Single<Boolean> hasVerifiedEmail();

    Completable logout();

    Completable saveAccount(Credentials credentials);

    Single<Boolean> checkLoggedIn();
}
