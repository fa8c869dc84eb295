package app.sdk.vpn;

/**
 * A line logged by a VPN engine, tagged with the module it came from.
 */
public final class VpnLog {
    private final String tag;
    private final String message;

    /**
     * The tag is the reporting module's simple class name, or VPN when no module is set.
     */
    public VpnLog(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }
}
