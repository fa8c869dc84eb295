package app.vpn.update;

import app.log.Log;

/**
 * Logs that the API update stream finished.
 */
final class ApiUpdateCompleted implements s.o.a {
    public static final ApiUpdateCompleted INSTANCE = new ApiUpdateCompleted();

    ApiUpdateCompleted() {
    }

    @Override
    public final void call() {
        Log.Logger.info("Completed updating database from API");
    }
}
