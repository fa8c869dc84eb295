/*
 * Abstract base for OpenVPN state values; its factory returns a builder preset to the disconnected
 * state.
 */
package com.cyvano.vpn.module.openvpn.api.service;

import org.vpn.surf.R;

public abstract class OpenVpnState implements VpnState {

    /**
     * Returns the builder rather than a built state, so callers can still override either field
     * before build(); the preset is vpnState 0 with the disconnected string.
     */
    public static StateBuilder createDisconnected() {
        final AutoOpenVpnState.AutoStateBuilder autoStateBuilder = new AutoOpenVpnState.AutoStateBuilder();
        autoStateBuilder.setVpnState(0);
        autoStateBuilder.setDetailedState(R.string.vpn_api_state_disconnected);
        return autoStateBuilder;
    }

    public static abstract class StateBuilder {
        public abstract OpenVpnState build();

        public abstract StateBuilder setDetailedState(int value);

        public abstract StateBuilder setVpnState(int value);
    }

}
