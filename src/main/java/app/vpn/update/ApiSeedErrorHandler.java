package app.vpn.update;

import app.log.Log;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

/**
 * Logs any failure while seeding from the API.
 */
final class ApiSeedErrorHandler<T> implements Action1<Throwable> {
    public static final ApiSeedErrorHandler INSTANCE = new ApiSeedErrorHandler<>();

    ApiSeedErrorHandler() {
    }

    @Override
    public final void call(Throwable th) {
        Log logger = Log.Logger;
        Intrinsics.checkNotNullExpressionValue(th, "throwable");
        logger.error(th, "Error on database seed function");
    }
}
