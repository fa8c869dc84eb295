package app.data.model;

import java.util.List;

/**
 * A VPN server with its place: the one connected to, or one the user asks to connect to with its
 * own credentials and DNS servers.
 */
public final class ServerInfo {
    private final ServerHost host;
    private final ServerLocation location;
    private final String username;
    private final String password;
    private final List<String> dnsServers;

    public ServerInfo(ServerHost host, ServerLocation location, String username, String password, List<String> dnsServers) {
        this.host = host;
        this.location = location;
        this.username = username;
        this.password = password;
        // The DNS list is kept by reference, so later changes to the caller's list show here.
        this.dnsServers = dnsServers;
    }

    /**
     * For a server given only by host and place. Username, password and DNS list are null, not
     * empty, so callers must check for null.
     */
    public ServerInfo(ServerHost host, ServerLocation location) {
        this(host, location, null, null, null);
    }

    public ServerHost getHost() {
        return host;
    }

    public ServerLocation getLocation() {
        return location;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public List<String> getDnsServers() {
        return dnsServers;
    }
}
