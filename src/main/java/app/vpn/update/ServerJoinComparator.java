package app.vpn.update;

import app.server.model.ServerJoin;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func2;

/**
 * Orders servers by ascending average capacity.
 */
public final class ServerJoinComparator implements Func2<ServerJoin, ServerJoin, Integer> {
    @Override
    public Integer call(ServerJoin serverJoin, ServerJoin serverJoin2) {
        Intrinsics.checkNotNullParameter(serverJoin, "left");
        Intrinsics.checkNotNullParameter(serverJoin2, "right");
        int leftCapacity = serverJoin.capacityAverage();
        int rightCapacity = serverJoin2.capacityAverage();
        // Compares explicitly instead of subtracting, so extreme values cannot overflow.
        return leftCapacity < rightCapacity ? -1 : leftCapacity == rightCapacity ? 0 : 1;
    }
}
