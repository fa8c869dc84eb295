package app.vpn.model;

/**
 * A pop of the VPN SDK as the app sees it: its name and where it is. (The SDK implementation calls
 * it VpnPop.) An empty city stands for the whole country.
 */
public final class Location2 {
    private final String name;
    private final String city;
    private final String country;
    private final String countryCode;

    public Location2(String name, String city, String country, String countryCode) {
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
