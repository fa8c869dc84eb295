package app.client.common.domain.model;

/**
 * A VPN server by name and address.
 */
public final class LocationInfo {
    private final String name;
    private final String address;

    public LocationInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
