package app.data.repo;

import io.reactivex.Single;

/**
 * A failure to read the log arrives as the Single's error.
 */
public interface DiagnosticsLogProvider {
    /**
     * The text of the local diagnostics log, as a single asynchronous value.
     */
    Single<String> getLog();
}
