package app.vpn.update;

import app.log.Log;

import n.y.d.k_2;

/**
 * Logs any failure while seeding from the API.
 */
final class ApiSeedErrorHandler<T> implements s.o.b<Throwable> {
    public static final ApiSeedErrorHandler INSTANCE = new ApiSeedErrorHandler<>();

    ApiSeedErrorHandler() {
    }

    @Override
    public final void d(Throwable th) {
        Log logger = Log.Logger;
        k_2.d(th, "throwable");
        logger.error(th, "Error on database seed function");
    }
}
