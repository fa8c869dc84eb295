package app.vpn.model;

import java.util.Collections;
import java.util.List;

import app.pop.model.Server;

/**
 * A VPN server to connect to: either one the app names by its address and credentials, or one the
 * SDK picked from its server cache, which then also carries the cached server.
 */
public final class VpnServer {
    private final String name;
    private final String city;
    private final String host;
    private final String username;
    private final String password;
    private final List<String> dnsServers;
    private final Server server;

    public VpnServer(String name, String city, String host, String username, String password, List<String> dnsServers) {
        this.name = name;
        this.city = city;
        this.host = host;
        this.username = username;
        this.password = password;
        this.dnsServers = dnsServers;
        // server stays null here, and getServer tells the two kinds apart by this.
        this.server = null;
    }

    /**
     * A cached server: no credentials of its own (the request options carry them), no city.
     */
    public VpnServer(Server server) {
        // server must not be null: its name and address are read at once, and a null throws
        // NullPointerException.
        this.name = server.getName();
        // An empty city rather than null, so getCity never returns null for a cached server.
        this.city = "";
        this.host = server.getIpAddress();
        this.username = null;
        this.password = null;
        // An empty list, not null; Collections.emptyList is immutable, so callers cannot add to
        // it.
        this.dnsServers = Collections.emptyList();
        this.server = server;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getHost() {
        return host;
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

    /**
     * The cached server this one was picked from, or null for a server the app named.
     */
    public Server getServer() {
        return server;
    }
}
