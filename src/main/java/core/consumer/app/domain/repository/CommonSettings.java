package core.consumer.app.domain.repository;

/**
 * Store of the app's preferences, in the COMMON_SHARED_PREFERENCES file.
 */
public interface CommonSettings {
}
