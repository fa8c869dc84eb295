/*
 * Bridges VpnStatus callbacks to the VpnStateManager: byte counts become a TrafficStats object,
 * and state strings are mapped through VpnStateMapper into an API state and a detailed state.
 */
package vpn.openvpn.connection;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import com.cyvano.vpn.module.openvpn.api.service.OpenVpnState;

import app.log.Log.Logger;
import app.vpn.state.VpnStateMapper;
import vpn.api.TrafficStats;
import vpn.api.VpnStateManager;

class StateCallbacks implements VpnStatus.ByteCountListener, VpnStatus.StateListener {
    private final VpnStateManager stateManager;

    StateCallbacks(VpnStateManager stateManager) {
        this.stateManager = stateManager;
    }

    @Override
    public void updateByteCount(long byteIn, long byteOut, long diffIn, long diffOut) {
        // All four counts pass through unchanged; the caller supplies the totals and the
        // per-update differences.
        TrafficStats.TrafficStatsBuilder builder = TrafficStats.builder();
        builder.byteIn(byteIn);
        builder.byteOut(byteOut);
        builder.diffIn(diffIn);
        builder.diffOut(diffOut);
        TrafficStats trafficStats = builder.build();
        this.stateManager.updateTrafficStats(trafficStats);
    }

    @Override
    public void setConnectedVPN(String value) {
    }

    @Override
    public void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level) {
        // Any exception from mapping or updating is logged and swallowed, so an unmapped state
        // string leaves the manager's state as it was.
        try {
            OpenVpnState serviceState = VpnStateMapper.toApiState(state);
            this.stateManager.updateState(serviceState.getVpnState(), serviceState.getDetailedState());
        } catch (Exception ex) {
            Logger.error(ex, "No Process");
        }
    }
}
