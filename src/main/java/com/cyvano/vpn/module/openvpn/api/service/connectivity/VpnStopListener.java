/*
 * Callbacks for asking a VPN service to stop, with a reason, or to restart.
 */
package com.cyvano.vpn.module.openvpn.api.service.connectivity;

public interface VpnStopListener {

    void onStopRequested(StopReason reason);

    void onRestartRequested();

    enum StopReason {
        UserRequest,
        DifferentNetwork
    }
}
