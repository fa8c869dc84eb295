package app.client.common.domain.model;

/**
 * The transport of an OpenVPN connection.
 */
public enum SearchQuery {
    TCP,
    UDP
}
