/*
 * Predicate that keeps a ServerJoin only when its capacityAverage is below the threshold given at
 * construction.
 */
package app.vpn.update;

import app.server.model.ServerJoin;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

public final class ServerLoadFilter implements Func1<ServerJoin, Boolean> {
    private final int threshold;

    public ServerLoadFilter(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public Boolean call(ServerJoin serverJoin) {
        Intrinsics.checkNotNullParameter(serverJoin, "serverJoin");
        // The test is strictly below: with threshold 80, an average of 80 is dropped and 79 is
        // kept.
        return serverJoin.capacityAverage() < this.threshold;
    }
}
