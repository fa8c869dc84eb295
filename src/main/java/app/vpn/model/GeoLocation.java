/*
 * An immutable value holding a public IP address with its coordinates, country code, city and
 * country. All six fields are set once by the constructor and are only read through getters.
 */
package app.vpn.model;

/**
 * Where the device appears to be: its public address and that address's place.
 */
public final class GeoLocation {
    private final String ip;
    private final double latitude;
    private final double longitude;
    private final String countryCode;
    private final String city;
    private final String country;

    /**
     * Order matters here: latitude comes before longitude, and countryCode before city and
     * country. Swapping two of the doubles or two of the strings still compiles.
     */
    public GeoLocation(String ip, double latitude, double longitude, String countryCode, String city, String country) {
        this.ip = ip;
        this.latitude = latitude;
        this.longitude = longitude;
        this.countryCode = countryCode;
        this.city = city;
        this.country = country;
    }

    public String getIp() {
        return ip;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }
}
