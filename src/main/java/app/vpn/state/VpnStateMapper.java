/*
 * Turns an OpenVPN state name into an OpenVpnState built from two ints, a coarse state code and a
 * string resource id. The switch picks both values together, then a single builder sequence
 * produces the result; no state is kept between calls.
 */
package app.vpn.state;

import org.vpn.surf.R;

import com.cyvano.vpn.module.openvpn.api.service.OpenVpnState;

/**
 * Maps an OpenVPN state name to an [OpenVpnState].
 */
public final class VpnStateMapper {

    /**
     * Names match exactly and case-sensitively, so "connected" or an empty string falls to the
     * default case; a null name throws NullPointerException, because a string switch calls
     * hashCode on it.
     */
    public static OpenVpnState toApiState(String stateName) {
        int detailedState;
        int vpnState;
        // The codes group the names: SCREENOFF, USERPAUSE and CONNECTED give 2; seven names from
        // RECONNECTING to RESOLVE give 1; NOPROCESS and DISCONNECTED give 0; only AUTH_FAILED
        // gives 3.
        switch (stateName) {
            case "SCREENOFF":
                detailedState = R.string.vpn_api_state_screen_off;
                vpnState = 2;
                break;
            case "USERPAUSE":
                detailedState = R.string.vpn_api_state_user_pause;
                vpnState = 2;
                break;
            case "CONNECTED":
                detailedState = R.string.vpn_api_state_connected;
                vpnState = 2;
                break;
            case "RECONNECTING":
                detailedState = R.string.vpn_api_state_reconnecting;
                vpnState = 1;
                break;
            case "WAIT":
                detailedState = R.string.vpn_api_state_connecting;
                vpnState = 1;
                break;
            case "AUTH":
                detailedState = R.string.vpn_api_state_auth;
                vpnState = 1;
                break;
            case "ASSIGN_IP":
                detailedState = R.string.vpn_api_state_assign_ip;
                vpnState = 1;
                break;
            case "TCP_CONNECT":
                detailedState = R.string.vpn_api_state_tcp_connect;
                vpnState = 1;
                break;
            case "GET_CONFIG":
                detailedState = R.string.vpn_api_state_get_config;
                vpnState = 1;
                break;
            case "RESOLVE":
                detailedState = R.string.vpn_api_state_resolve;
                vpnState = 1;
                break;
            case "NOPROCESS":
                detailedState = R.string.vpn_api_state_no_process;
                vpnState = 0;
                break;
            case "AUTH_FAILED":
                detailedState = R.string.vpn_api_state_auth_failed;
                vpnState = 3;
                break;
            case "DISCONNECTED":
                detailedState = R.string.vpn_api_state_disconnected_diff_net;
                vpnState = 0;
                break;
            // NONETWORK shares -1 with the default case but keeps its own text id.
            case "NONETWORK":
                detailedState = R.string.vpn_api_state_awaiting_network;
                vpnState = -1;
                break;
            default:
                detailedState = R.string.vpn_api_state_unknown;
                vpnState = -1;
                break;
        }
        // Starts from the disconnected builder and overwrites only the state code and the detailed
        // state, so any other field that createDisconnected sets carries into the result.
        OpenVpnState.StateBuilder builder = OpenVpnState.createDisconnected();
        builder.setVpnState(vpnState);
        builder.setDetailedState(detailedState);
        return builder.build();
    }
}
