package app.vpn.update;

import app.server.model.ServerJoin;
import app.pop.model.Server;

import n.y.d.k_2;

/**
 * Drops servers in maintenance, servers not flagged as existing, and servers with maintenance
 * scheduled soon.
 */
public final class ServerFreshnessFilter implements s.o.e<ServerJoin, Boolean> {
    @Override
    public Boolean d(ServerJoin serverJoin) {
        k_2.e(serverJoin, "serverJoin");
        Server server = serverJoin.server();
        // Converts milliseconds to seconds to match the maintenance timestamp.
        long now = System.currentTimeMillis() / 1000;
        k_2.d(server, "server");
        long scheduledMaintenance = server.getScheduledMaintenance();
        // Keeps servers with no scheduled maintenance or one at least six hours away
        return !server.isMaintenance() && server.isExists() && (scheduledMaintenance == 0 || now <= scheduledMaintenance + (-21600));
    }
}
