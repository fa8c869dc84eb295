package core.consumer.app.domain.repository;

import app.data.model.Credentials;

import io.reactivex.Maybe;

/**
 * Store of the user's stored username and password, in the CREDENTIALS_REPOSITORY_SHARED_PREFERENCES file.
 */
public interface CredentialsRepository {

    /**
     * The stored username and password; none before a login stored them.
     */
    Maybe<Credentials> getCredentials();

    /**
     * getCredentials reads back what this stores.
     */
    void saveCredentials(Credentials credentials);
}
