/*
 * Works out a server's maintenance status. The server is rebuilt with a maintenance flag, saved
 * through the ServerStore, and the stored result is mapped to a VpnMaintenance by
 * ServerStatusMapper. All times are compared in epoch seconds.
 */
package app.vpn;

import javax.inject.Inject;

import app.pop.model.Server;
import app.search.query.ServerJoinQuery;
import app.vpn.config.VpnMaintenance;
import app.core.vpn.common.db.store.ServerStore;

import rx.Observable;
import rx.functions.Func1;

public final class ServerRepository {
    private final ServerStore serverUpdater;

    /**
     * Only the ServerStore is kept; the ServerJoinQuery argument is accepted but not stored.
     */
    @Inject
    public ServerRepository(final ServerJoinQuery getServers,
                            final ServerStore updateServers) {
        serverUpdater = updateServers;
    }

    /**
     * Copies exists, IP address, name, pop and scheduled maintenance, and replaces only the
     * maintenance flag; any Server field not set here keeps the builder's default.
     */
    private final Server buildServer(Server server, boolean newMaintenance) {
        final Server.ServerBuilder builder = Server.builder();
        builder.setExists(server.isExists());
        builder.setIpAddress(server.getIpAddress());
        builder.setName(server.getName());
        builder.setPop(server.getPop());
        builder.setScheduledMaintenance(server.getScheduledMaintenance());
        builder.setMaintenance(newMaintenance);

        return builder.build();
    }

    public final Observable<VpnMaintenance> getServerStatus(final Server server) {
        final long currentTimeSeconds = System.currentTimeMillis() / 1000L;
        // 21600 seconds is six hours. With now = 1000000 the cutoff is 1021600, so a scheduled
        // time of 1010000 counts as maintenance, while 0 never does.
        final long sixHoursFromNow = currentTimeSeconds + 21600;
        // 7200 seconds is two hours; the clock is read again here, so this base can differ
        // slightly from the six-hour one.
        final long twoHoursFromNow = System.currentTimeMillis() / 1000L + 7200;
        // The mapper reads the stored server's flag and time but reports the original argument in
        // each result.
        return Observable.just(server).flatMap(new Func1<Server, Observable<? extends Server>>() {
            @Override
            public final Observable<? extends Server> call(final Server current) {
                // A scheduled maintenance within the next six hours marks the server as in maintenance
                boolean maintenance = current.getScheduledMaintenance() != 0L
                        && current.getScheduledMaintenance() < sixHoursFromNow;
                return serverUpdater.update(buildServer(current, maintenance));
            }
        }).map(new ServerStatusMapper<>(twoHoursFromNow, server));
    }
}
