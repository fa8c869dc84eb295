/*
 * Value object pairing a maintenance status with the server connected at that time. equals,
 * hashCode and toString are all built from both fields.
 */
package app.vpn.config;

import app.vpn.model.MaintenanceStatus;
import app.pop.model.Server;

import kotlin.jvm.internal.Intrinsics;

public final class VpnMaintenance
{
    private final MaintenanceStatus status;
    private final Server connectedServer;
    
    /**
     * The constructor checks both arguments for null before storing them.
     */
    public VpnMaintenance(final MaintenanceStatus status, final Server connectedServer) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(connectedServer, "connectedServer");
        this.status = status;
        this.connectedServer = connectedServer;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Two instances are equal only when both their statuses and their servers are equal by the
        // fields' own equals methods.
        return this == o || (o instanceof VpnMaintenance && Intrinsics.areEqual(this.status, ((VpnMaintenance)o).status) && Intrinsics.areEqual(this.connectedServer, ((VpnMaintenance)o).connectedServer));
    }
    
    @Override
    public int hashCode() {
        final MaintenanceStatus status = this.status;
        int statusHash;
        if (status != null) {
            statusHash = status.hashCode();
        }
        else {
            statusHash = 0;
        }
        // Combines the two hashes as statusHash * 31 + serverHash. For example, hashes 2 and 5
        // give 67, while 5 and 2 give 157, so field order matters.
        final int result = statusHash * 31 + ((this.connectedServer != null) ? this.connectedServer.hashCode() : 0);
        return result;
    }
    
    @Override
    public String toString() {
        // Produces text of the form "VpnMaintenance(status=..., connectedServer=...)" using each
        // field's own string form.
        final StringBuilder sb = new StringBuilder();
        sb.append("VpnMaintenance(status=");
        sb.append(this.status);
        sb.append(", connectedServer=");
        sb.append(this.connectedServer);
        sb.append(")");
        return sb.toString();
    }
}
