/*
 * Immutable location snapshot, separate from the app.api GeoInfo interface of the same name, which
 * has setters. All five values are fixed at construction without validation, so null strings or
 * out-of-range coordinates pass through as given.
 */
package app.data.model;

/**
 * Where the device appears to be.
 */
public final class GeoInfo {
    private final String city;
    private final String country;
    private final String countryCode;
    /**
     * Plain doubles with no unit or range check here; 0.0 is accepted like any other value.
     */
    private final double latitude;
    private final double longitude;

    public GeoInfo(String city, String country, String countryCode, double latitude, double longitude) {
        this.city = city;
        this.country = country;
        this.countryCode = countryCode;
        this.latitude = latitude;
        this.longitude = longitude;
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

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
