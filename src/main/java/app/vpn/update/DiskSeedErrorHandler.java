package app.vpn.update;

import app.log.Log;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

/**
 * Logs any failure while seeding from disk.
 */
final class DiskSeedErrorHandler<T> implements Action1<Throwable> {
    public static final DiskSeedErrorHandler INSTANCE = new DiskSeedErrorHandler<>();

    DiskSeedErrorHandler() {
    }

    @Override
    public final void call(Throwable th) {
        Log logger = Log.Logger;
        Intrinsics.checkNotNullExpressionValue(th, "throwable");
        logger.error(th, "Error on database seed function");
    }
}
