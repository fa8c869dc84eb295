package app.vpn.update;

import app.log.Log;

import n.y.d.k_2;

/**
 * Logs any failure from the API update stream; the error still reaches the subscriber.
 */
final class ApiUpdateErrorHandler<T> implements s.o.b<Throwable> {
    public static final ApiUpdateErrorHandler INSTANCE = new ApiUpdateErrorHandler<>();

    ApiUpdateErrorHandler() {
    }

    @Override
    public final void d(Throwable th) {
        Log logger = Log.Logger;
        k_2.d(th, "throwable");
        logger.error(th, "Error fetching protocols and servers for update");
    }
}
