package core.consumer.app.domain.repository;

/**
 * Store of the connection settings and the last connection request, in the COMMON_SHARED_PREFERENCES file.
 */
public interface CommonRepository {
}
