/*
 * Wraps one port number as a value object. equals compares only the number, and hashCode returns
 * the number itself, so equal ports always hash alike; for example, port 443 hashes to 443.
 */
package app.vpn.model;

public final class VpnPort {
    private final int port;

    public VpnPort(final int port) {
        this.port = port;
    }

    public final int getPort() {
        return this.port;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity short-cut first; otherwise o must be a VpnPort (null fails instanceof) holding
        // the same int.
        if (this != o) {
            if (o instanceof VpnPort) {
                VpnPort other = (VpnPort) o;
                if (this.port == other.port) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.port;
    }

    @Override
    public String toString() {
        return "VpnPort(port=" + this.port + ")";
    }
}
