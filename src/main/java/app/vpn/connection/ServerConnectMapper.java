package app.vpn.connection;

import app.vpn.model.Location2;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Connects to the server that a city lookup returned, using the task's options.
 */
final class ServerConnectMapper<T, R> implements Function<Location2, CompletableSource> {
    final ConnectTask connectTask;

    ServerConnectMapper(ConnectTask connectTask) {
        this.connectTask = connectTask;
    }

    @Override
    public final CompletableSource apply(Location2 location) {
        Intrinsics.checkNotNullParameter(location, "it");
        return this.connectTask.connector.connectToServer(location, this.connectTask.options);
    }
}
