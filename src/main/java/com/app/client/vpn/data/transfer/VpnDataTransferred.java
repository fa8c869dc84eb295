package com.app.client.vpn.data.transfer;

/**
 * Traffic counters of a VPN connection.
 */
public interface VpnDataTransferred {

    /**
     * Counters are longs; an int byte count would overflow past 2^31 bytes, about 2 GiB.
     */
    long getReceivedBytes();

    long getSentBytes();

    long getReceivedPackets();

    long getSentPackets();
}
