package app.vpn.update;

import app.server.model.ServerJoin;

import n.y.d.k_2;

/**
 * Orders servers by ascending average capacity.
 */
public final class ServerJoinComparator implements s.o.f_2<ServerJoin, ServerJoin, Integer> {
    @Override
    public Integer a(ServerJoin serverJoin, ServerJoin serverJoin2) {
        k_2.e(serverJoin, "left");
        k_2.e(serverJoin2, "right");
        int leftCapacity = serverJoin.capacityAverage();
        int rightCapacity = serverJoin2.capacityAverage();
        // Compares explicitly instead of subtracting, so extreme values cannot overflow.
        return leftCapacity < rightCapacity ? -1 : leftCapacity == rightCapacity ? 0 : 1;
    }
}
