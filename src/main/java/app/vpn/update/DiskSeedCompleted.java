package app.vpn.update;

import app.log.Log;

/**
 * Logs that seeding from disk finished.
 */
final class DiskSeedCompleted implements s.o.a {
    public static final DiskSeedCompleted INSTANCE = new DiskSeedCompleted();

    DiskSeedCompleted() {
    }

    @Override
    public final void call() {
        Log.Logger.info("Completed database seeding from disk");
    }
}
