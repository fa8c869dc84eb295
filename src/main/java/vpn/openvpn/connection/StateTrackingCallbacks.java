/*
 * Extends the state callbacks so that, after the manager is updated, the same mapped VPN state is
 * also stored in the owning module's state field, which getState and the module's revoke receiver
 * read.
 */
package vpn.openvpn.connection;

import de.blinkt.openvpn.core.ConnectionStatus;

import com.cyvano.vpn.module.openvpn.api.service.OpenVpnState;

import app.log.Log.Logger;
import app.vpn.state.VpnStateMapper;
import vpn.api.VpnStateManager;

public final class StateTrackingCallbacks extends StateCallbacks {
    final OpenVpnModule module;

    StateTrackingCallbacks(OpenVpnModule module, VpnStateManager vpnStateManager) {
        super(vpnStateManager);
        this.module = module;
    }

    @Override
    public void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level) {
        super.updateState(state, logMessage, localizedResId, level);
        // A state the parent could not map is dropped here too, so the module keeps its state.
        try {
            // The string is mapped a second time here instead of reusing the result from the
            // parent call.
            OpenVpnState serviceState = VpnStateMapper.toApiState(state);
            OpenVpnModule.setState(this.module, serviceState.getVpnState());
        } catch (Exception ex) {
            Logger.error(ex, "No Process");
        }
    }
}
