package vpn.api;

import vpn.api.event.StateEvent;

/**
 * Receives what a {@link VpnModule} reports: its state with a string resource describing it, the
 * traffic counters and the engine's log lines.
 */
public interface VpnStateManager {

    /**
     * state takes the VpnModule codes; messageResId is an Android string resource id.
     */
    void updateState(int state, int messageResId);

    void updateTrafficStats(TrafficStats trafficStats);

    void postEvent(StateEvent event);
}
