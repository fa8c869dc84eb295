/*
 * Immutable description of where the VPN is connected: the server name and IP, plus the city,
 * country code and country name, each read back through a getter.
 */
package app.vpn.model;

/**
 * The server and place of the current VPN connection; all null while not connected.
 */
public final class VpnConnectionInfo {
    private final String serverName;
    private final String serverIp;
    private final String city;
    private final String countryCode;
    private final String country;

    public VpnConnectionInfo(String serverName, String serverIp, String city, String countryCode, String country) {
        this.serverName = serverName;
        this.serverIp = serverIp;
        this.city = city;
        this.countryCode = countryCode;
        this.country = country;
    }

    /**
     * Delegates to the full constructor with five nulls, so every getter of this instance returns
     * null and callers must check for it.
     */
    public VpnConnectionInfo() {
        this(null, null, null, null, null);
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerIp() {
        return serverIp;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountry() {
        return country;
    }
}
