/*
 * Updates the username, reporting only completion or failure through a Completable.
 */
package app.data.repo;

import io.reactivex.Completable;

public interface UsernameRepository {
    Completable updateUsername(String username);
}
