/*
 * Stateless error callback, shared through INSTANCE, that logs the throwable from the API seeding
 * stream. As a doOnError action it only observes, so the error still reaches subscribers.
 */
package app.vpn.update;

import app.log.Log;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class ApiSeedErrorHandler<T> implements Action1<Throwable> {
    public static final ApiSeedErrorHandler INSTANCE = new ApiSeedErrorHandler<>();

    ApiSeedErrorHandler() {
    }

    @Override
    public final void call(Throwable throwable) {
        Log logger = Log.Logger;
        Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
        logger.error(throwable, "Error on database seed function");
    }
}
