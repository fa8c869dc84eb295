package app.sdk.vpn;

import com.app.client.vpn.data.transfer.VpnDataTransferred;

/**
 * Bytes a connection has sent (upload) and received (download) so far. The engines count bytes
 * only, so no packets are counted.
 */
public final class VpnDataTransfer implements VpnDataTransferred {
    private final long upload;
    private final long download;

    /**
     * Upload comes first; VpnControllerImpl passes byte out, then byte in.
     */
    public VpnDataTransfer(long upload, long download) {
        this.upload = upload;
        this.download = download;
    }

    public long getUpload() {
        return upload;
    }

    public long getDownload() {
        return download;
    }

    /**
     * Received bytes are the download and sent bytes the upload, read from the same fields as the
     * getters above.
     */
    @Override
    public long getReceivedBytes() {
        return download;
    }

    @Override
    public long getSentBytes() {
        return upload;
    }

    @Override
    public long getReceivedPackets() {
        return 0;
    }

    @Override
    public long getSentPackets() {
        return 0;
    }
}
