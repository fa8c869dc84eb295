package app.vpn.transfer;

/**
 * The traffic counter a VPN state carries; the SDK reports every state with a new, empty one.
 */
public final class TransferCounter {
}
