/*
 * Immutable snapshot of an account: a login email, two integer codes for status and type, an
 * active flag and an expiry time. All five values are fixed in the constructor and are only read
 * back through getters.
 */
package app.vpn.model;

/**
 * The account as the SDK last stored it.
 */
public final class VpnAccountInfo {
    private final String email;
    private final int status;
    private final int type;
    private final boolean active;
    private final long expiry;

    /**
     * Stores each argument as given, with no checks.
     */
    public VpnAccountInfo(String email, int status, int type, boolean active, long expiry) {
        this.email = email;
        this.status = status;
        this.type = type;
        this.active = active;
        this.expiry = expiry;
    }

    public String getEmail() {
        return email;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * The end of the subscription, unix seconds.
     */
    public long getExpiry() {
        return expiry;
    }
}
