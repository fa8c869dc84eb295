package com.cyvano.vpn.module.openvpn.api.service;

/**
 * A state of the VPN connection: its code (0 disconnected, 1 connecting, 2 connected, 3 error, -1
 * none of these) and a string resource describing it.
 */
public interface VpnState {

    int getVpnState();

    int getDetailedState();
}
