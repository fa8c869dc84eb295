package app.vpn.update;

import app.log.Log;

import n.y.d.k_2;

/**
 * Logs any failure while seeding from disk.
 */
final class DiskSeedErrorHandler<T> implements s.o.b<Throwable> {
    public static final DiskSeedErrorHandler INSTANCE = new DiskSeedErrorHandler<>();

    DiskSeedErrorHandler() {
    }

    @Override
    public final void d(Throwable th) {
        Log logger = Log.Logger;
        k_2.d(th, "throwable");
        logger.error(th, "Error on database seed function");
    }
}
