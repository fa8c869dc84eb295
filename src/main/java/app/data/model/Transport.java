package app.data.model;

/**
 * The transport of an OpenVPN connection.
 */
public enum Transport {
    /**
     * Used only for OpenVPN; Settings keeps it in the field named vpnProtocol.
     */
    TCP,
    UDP
}
