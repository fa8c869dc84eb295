/*
 * Stateless completion callback, shared through INSTANCE, that logs one info line when the
 * protocol-only update stream completes.
 */
package app.vpn.update;

import app.log.Log;

import rx.functions.Action0;

final class ProtocolUpdateCompleted implements Action0 {
    public static final ProtocolUpdateCompleted INSTANCE = new ProtocolUpdateCompleted();

    ProtocolUpdateCompleted() {
    }

    @Override
    public final void call() {
        Log.Logger.info("Completed updating protocols in database from API");
    }
}
