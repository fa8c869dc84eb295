/*
 * Stateless completion callback, shared through INSTANCE, that logs one info line when the
 * server-only update stream completes.
 */
package app.vpn.update;

import app.log.Log;

import rx.functions.Action0;

final class ServerUpdateCompleted implements Action0 {
    public static final ServerUpdateCompleted INSTANCE = new ServerUpdateCompleted();

    ServerUpdateCompleted() {
    }

    @Override
    public final void call() {
        Log.Logger.info("Completed updating servers in database from API");
    }
}
