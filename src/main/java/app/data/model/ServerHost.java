/*
 * Holds a server's name and address as two immutable strings, set once by the constructor and read
 * back by the getters.
 */
package app.data.model;

/**
 * A VPN server by name and address.
 */
public final class ServerHost {
    private final String name;
    private final String address;

    public ServerHost(String name, String address) {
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
