/*
 * Adapts a ConnectTask's connector into a one-argument Kotlin function, so that
 * ErrorMapping.mapCompletableErrors can turn any error from the location-based connect into the
 * connector's mapped throwable.
 */
package app.vpn.connection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Routes connect errors of a ConnectTask to its connector's mapThrowable.
 */
final class ConnectErrorMapper extends Lambda<Throwable> implements Function1<Throwable, Throwable> {
    final ConnectTask connectTask;

    ConnectErrorMapper(ConnectTask connectTask) {
        super(1);
        this.connectTask = connectTask;
    }

    @Override
    public final Throwable invoke(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "it");
        return this.connectTask.connector.mapThrowable(throwable);
    }
}
