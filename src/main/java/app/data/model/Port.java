package app.data.model;

/**
 * A port to connect on.
 */
public final class Port {
    private final int port;

    /**
     * The number is stored as given. No range check is made.
     */
    public Port(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }
}
