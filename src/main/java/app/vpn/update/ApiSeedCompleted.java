/*
 * Stateless completion callback, shared through INSTANCE, that logs one info line when the API
 * seeding stream completes.
 */
package app.vpn.update;

import app.log.Log;

import rx.functions.Action0;

final class ApiSeedCompleted implements Action0 {
    public static final ApiSeedCompleted INSTANCE = new ApiSeedCompleted();

    ApiSeedCompleted() {
    }

    @Override
    public final void call() {
        Log.Logger.info("Completed database seeding from disk");
    }
}
