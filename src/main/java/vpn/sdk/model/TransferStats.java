package vpn.sdk.model;

import app.vpn.transfer.TransferCounter;

/**
 * The traffic of a VPN connection, reported with each state.
 */
public final class TransferStats {
    private final TransferCounter counter;

    /**
     * Keeps a reference to the caller's counter; it is not copied.
     */
    public TransferStats(TransferCounter counter) {
        this.counter = counter;
    }
}
