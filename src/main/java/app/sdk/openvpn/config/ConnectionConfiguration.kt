package app.sdk.openvpn.config

/**
 * Where and how an OpenVPN connection goes: the server, its transport, port and cipher, and how the
 * tunnel treats the device's networks.
 */
class ConnectionConfiguration(
    val host: String,
    transport: OpenVpnTransport,
    val port: Int,
    val cipher: String?,
    val localLanAllowed: Boolean,
    val useNoVpnAddress: Boolean,
    val shouldOverrideMobileMtu: Boolean,
    val splitTunnelApps: List<String>
) {
    /**
     * Exposes the transport constructor parameter under this name, since the parameter itself is
     * not a property.
     */
    val protocol: OpenVpnTransport = transport

    /** A temporary profile restarts on a network change and lowers the MTU on mobile data. */
    val isTemporary: Boolean
        get() = shouldOverrideMobileMtu

    /**
     * Fixed, not set by the constructor: the profile is always enabled, routes are always on, and
     * there are no custom lines.
     */
    val isEnabled: Boolean = true

    val isRoutesEnabled: Boolean = true

    val customConfigLines: List<String> = emptyList()
}
