/*
 * Predicate over ServerJoin that keeps an entry only when its server is not in maintenance,
 * exists, and any scheduled maintenance is far enough off.
 */
package app.vpn.update;

import app.server.model.ServerJoin;
import app.pop.model.Server;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

public final class ServerFreshnessFilter implements Func1<ServerJoin, Boolean> {
    @Override
    public Boolean call(ServerJoin serverJoin) {
        Intrinsics.checkNotNullParameter(serverJoin, "serverJoin");
        Server server = serverJoin.server();
        // now is in epoch seconds, so the schedule is compared as seconds. For example,
        // maintenance at 100000 passes while now is at most 78400, since 21600 seconds is six
        // hours.
        long now = System.currentTimeMillis() / 1000;
        Intrinsics.checkNotNullExpressionValue(server, "server");
        long scheduledMaintenance = server.getScheduledMaintenance();
        // Keeps servers with no scheduled maintenance or one at least six hours away
        return !server.isMaintenance() && server.isExists() && (scheduledMaintenance == 0 || now <= scheduledMaintenance + (-21600));
    }
}
