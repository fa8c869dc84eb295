/*
 * Orders ServerJoin entries by ascending capacityAverage, returning only -1, 0 or 1.
 */
package app.vpn.update;

import app.server.model.ServerJoin;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func2;

public final class ServerJoinComparator implements Func2<ServerJoin, ServerJoin, Integer> {
    @Override
    public Integer call(ServerJoin left, ServerJoin right) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        int leftCapacity = left.capacityAverage();
        int rightCapacity = right.capacityAverage();
        // Comparing explicitly, rather than subtracting, cannot overflow. For example, 40 against
        // 70 gives -1, so the lower average sorts first.
        return leftCapacity < rightCapacity ? -1 : leftCapacity == rightCapacity ? 0 : 1;
    }
}
