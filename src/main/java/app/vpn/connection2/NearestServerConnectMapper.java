package app.vpn.connection2;

import app.vpn.model2.Location2;

import m.a.c0.g_2;
import m.a.f_2;

import n.y.d.k_2;

/**
 * Connects to the first server of a country's list, using the task's options.
 */
final class NearestServerConnectMapper<T, R> implements g_2<Location2, f_2> {
    final ConnectTask connectTask;

    NearestServerConnectMapper(ConnectTask connectTask) {
        this.connectTask = connectTask;
    }

    @Override
    public final f_2 apply(Location2 location) {
        k_2.e(location, "it");
        return this.connectTask.connector.connectToServer(location, this.connectTask.options);
    }
}
