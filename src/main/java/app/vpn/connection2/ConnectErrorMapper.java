package app.vpn.connection2;

import n.y.d.k_2;
import n.y.d.l_2;

/**
 * Routes connect errors of a ConnectTask to its connector's mapThrowable2.
 */
final class ConnectErrorMapper extends l_2<Throwable> implements n.y.c.l_2<Throwable, Throwable> {
    final ConnectTask connectTask;

    ConnectErrorMapper(ConnectTask connectTask) {
        super(1);
        this.connectTask = connectTask;
    }

    @Override
    public final Throwable j(Throwable throwable) {
        k_2.e(throwable, "it");
        return this.connectTask.connector.mapThrowable2(throwable);
    }
}
