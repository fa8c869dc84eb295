package app.vpn.model;

/**
 * A pop of the VPN SDK as the app sees it: its name and where it is. An empty city stands for the
 * whole country.
 */
public final class VpnPop {
    private final String name;
    /**
     * An empty city means the whole country, so code grouping pops by city should treat it as a
     * country-level entry.
     */
    private final String city;
    private final String country;
    private final String countryCode;

    public VpnPop(String name, String city, String country, String countryCode) {
        this.name = name;
        this.city = city;
        this.country = country;
        this.countryCode = countryCode;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
