package app.data.model;

/**
 * The transport of an OpenVPN connection.
 */
public enum SearchQuery {
    TCP,
    UDP
}
