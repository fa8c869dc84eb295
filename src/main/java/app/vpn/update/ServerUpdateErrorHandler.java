package app.vpn.update;

import app.log.Log;

import n.y.d.k_2;

/**
 * Logs any failure from the server update stream; the message is shared with the combined update.
 */
final class ServerUpdateErrorHandler<T> implements s.o.b<Throwable> {
    public static final ServerUpdateErrorHandler INSTANCE = new ServerUpdateErrorHandler<>();

    ServerUpdateErrorHandler() {
    }

    @Override
    public final void d(Throwable th) {
        Log logger = Log.Logger;
        k_2.d(th, "throwable");
        logger.error(th, "Error fetching protocols and servers for update");
    }
}
