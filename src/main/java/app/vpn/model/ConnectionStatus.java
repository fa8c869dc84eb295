package app.vpn.model;

import vpn.sdk.model.TransferStats;

/**
 * A VPN state as the SDK reports it (the SDK implementation calls it VpnState): the state code (0
 * disconnected, 1 connecting, 2 connected, 3 error), its text and the traffic so far.
 */
public final class ConnectionStatus {
    private final int state;
    private final String description;
    private final TransferStats transferStats;

    /**
     * Nothing is validated; the state may hold any int.
     */
    public ConnectionStatus(int state, String description, TransferStats transferStats) {
        this.state = state;
        this.description = description;
        this.transferStats = transferStats;
    }

    /**
     * The raw code; no check limits it to the four codes above.
     */
    public int getState() {
        return state;
    }

    public String getDescription() {
        return description;
    }

    public TransferStats getTransferStats() {
        return transferStats;
    }
}
