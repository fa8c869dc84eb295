package app.vpn.update;

import app.server.model.ServerJoin;

import n.y.d.k_2;

/**
 * Keeps only servers whose average capacity is strictly below the threshold; equal to it is
 * dropped.
 */
public final class ServerLoadFilter implements s.o.e<ServerJoin, Boolean> {
    private final int threshold;

    public ServerLoadFilter(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public Boolean d(ServerJoin serverJoin) {
        k_2.e(serverJoin, "serverJoin");
        return serverJoin.capacityAverage() < this.threshold;
    }
}
