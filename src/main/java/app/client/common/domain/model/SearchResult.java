package app.client.common.domain.model;

/**
 * A port to connect on.
 */
public final class SearchResult {
    private final int port;

    public SearchResult(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }
}
