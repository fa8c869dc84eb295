package app.vpn;

import app.pop.model.Server;
import app.vpn.config.VpnMaintenance;
import app.vpn.model.MaintenanceStatus;

import rx.functions.Func1;

/**
 * Maps an updated server to its maintenance status; a maintenance scheduled before the
 * two-hour threshold counts as in progress.
 */
final class ServerStatusMapper<T, R> implements
    Func1<Server, VpnMaintenance> {

  final private long twoHoursFromNow;
  final private Server server;

  ServerStatusMapper(long twoHoursFromNow, Server server) {
    this.twoHoursFromNow = twoHoursFromNow;
    this.server = server;
  }

  /**
   * Reads the updated server but reports the original one held in the field. A flagged server that
   * starts before the two-hour mark is in maintenance; otherwise it is upcoming.
   */
  @Override public final VpnMaintenance call(final Server server) {
    return server.isMaintenance() ? ((server.getScheduledMaintenance() < twoHoursFromNow) ?
        new VpnMaintenance(MaintenanceStatus.IN_MAINTENANCE, this.server)
        : new VpnMaintenance(MaintenanceStatus.UPCOMING_MAINTENANCE,
            this.server)) : new VpnMaintenance(MaintenanceStatus.ACTIVE, this.server);
  }
}
