package app.vpn.connection;

import app.vpn.model.VpnPop;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Connects to the pop that a city lookup returned, or to the first pop of a country's list, using
 * the task's options.
 */
final class PopConnectMapper<T, R> implements Function<VpnPop, CompletableSource> {
    final ConnectTask connectTask;

    PopConnectMapper(ConnectTask connectTask) {
        this.connectTask = connectTask;
    }

    @Override
    public final CompletableSource apply(VpnPop location) {
        Intrinsics.checkNotNullParameter(location, "it");
        // Every pop connects with the task's options. Its errors are mapped again later by the
        // task's ConnectErrorMapper.
        return this.connectTask.connector.connectToPop(location, this.connectTask.options);
    }
}
