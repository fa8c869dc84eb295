package app.api;

/**
 * The device's id and the language and country the SDK works in.
 */
public interface DeviceInfo {

    /**
     * Read-only here, unlike the language and country, which can be changed.
     */
    String getUuid();

    String getLanguage();

    void setLanguage(String language);

    String getCountry();

    void setCountry(String country);
}
