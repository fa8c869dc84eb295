package app.client.common.domain.model;

/**
 * The VPN protocol the user picked.
 */
public enum VpnProtocolType {
    OPENVPN,
    IKEV2
}
