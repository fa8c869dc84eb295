/*
 * Stateless completion callback, shared through INSTANCE, that logs one info line when seeding
 * from disk-loaded data completes.
 */
package app.vpn.update;

import app.log.Log;

import rx.functions.Action0;

final class DiskSeedCompleted implements Action0 {
    public static final DiskSeedCompleted INSTANCE = new DiskSeedCompleted();

    DiskSeedCompleted() {
    }

    @Override
    public final void call() {
        Log.Logger.info("Completed database seeding from disk");
    }
}
