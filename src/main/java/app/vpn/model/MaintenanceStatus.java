/*
 * Enumerates three maintenance states, from active through upcoming to in maintenance.
 */
package app.vpn.model;

public enum MaintenanceStatus {
    ACTIVE(1),
    UPCOMING_MAINTENANCE(2),
    IN_MAINTENANCE(3);

    private MaintenanceStatus(final int value) {
    }
}
