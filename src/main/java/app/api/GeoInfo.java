package app.api;

/**
 * Where the device is, as the last geo lookup found it.
 */
public interface GeoInfo {

    double getLatitude();

    void setLatitude(double latitude);

    double getLongitude();

    void setLongitude(double longitude);

    String getIp();

    void setIp(String ip);

    /**
     * City and country code can be written but not read through this interface.
     */
    void setCity(String city);

    void setCountryCode(String countryCode);
}
