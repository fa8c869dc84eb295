package app.vpn.connection;

import app.vpn.model.VpnPop;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Connects to the first server of a country's list, using the task's options.
 */
final class NearestServerConnectMapper<T, R> implements Function<VpnPop, CompletableSource> {
    final ConnectTask connectTask;

    NearestServerConnectMapper(ConnectTask connectTask) {
        this.connectTask = connectTask;
    }

    @Override
    public final CompletableSource apply(VpnPop location) {
        Intrinsics.checkNotNullParameter(location, "it");
        return this.connectTask.connector.connectToServer(location, this.connectTask.options);
    }
}
