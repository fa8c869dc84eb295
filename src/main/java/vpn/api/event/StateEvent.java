package vpn.api.event;

/**
 * A line the engine logged, with the time it was posted.
 */
public final class StateEvent {
    private final long timestamp;
    private final String message;

    public StateEvent(String message) {
        // Stamps the event with the current wall-clock time, in milliseconds since the Unix epoch.
        this(System.currentTimeMillis(), message);
    }

    public StateEvent(long timestamp, String message) {
        this.timestamp = timestamp;
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }
}
