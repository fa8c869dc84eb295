package app.vpn.error;

/**
 * Used to wrap [Throwable] instances from the VPN module.
 */
public final class WrappedVpnException extends VpnException {
    /**
     * Only the message is kept; the wrapped throwable's cause and stack are dropped.
     */
    public WrappedVpnException(String message) {
        super(message);
    }
}
