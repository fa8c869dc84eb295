package app.vpn.update;

import app.log.Log;

/**
 * Logs completion of seeding from the API, using the same message as the disk seed.
 */
final class ApiSeedCompleted implements s.o.a {
    public static final ApiSeedCompleted INSTANCE = new ApiSeedCompleted();

    ApiSeedCompleted() {
    }

    @Override
    public final void call() {
        Log.Logger.info("Completed database seeding from disk");
    }
}
