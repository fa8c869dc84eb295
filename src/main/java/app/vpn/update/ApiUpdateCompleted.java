/*
 * Stateless completion callback, shared through INSTANCE, that logs one info line when the API
 * update stream completes.
 */
package app.vpn.update;

import app.log.Log;

import rx.functions.Action0;

final class ApiUpdateCompleted implements Action0 {
    public static final ApiUpdateCompleted INSTANCE = new ApiUpdateCompleted();

    ApiUpdateCompleted() {
    }

    @Override
    public final void call() {
        Log.Logger.info("Completed updating database from API");
    }
}
