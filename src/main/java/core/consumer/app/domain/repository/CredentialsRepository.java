package core.consumer.app.domain.repository;

/**
 * Store of the user's stored username and password, in the CREDENTIALS_REPOSITORY_SHARED_PREFERENCES file.
 */
public interface CredentialsRepository {
}
