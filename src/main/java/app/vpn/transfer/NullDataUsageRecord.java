package app.vpn.transfer;

import app.sdk.vpn.VpnDataTransfer;
import com.app.client.api.transfer.TimedDataTransfer;

/**
 * The data usage before any traffic was reported: nothing sent or received.
 */
public final class NullDataUsageRecord extends TimedDataTransfer {

    public NullDataUsageRecord() {
        // Every value passed is zero, so this record never shows any traffic.
        super(new VpnDataTransfer(0, 0), 0);
    }
}
