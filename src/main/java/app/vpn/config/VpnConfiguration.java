/*
 * Holds the resolved parameters for one tunnel as a value object with final fields and only
 * getters; ConnectionConfiguration carries one of these. equals, hashCode and toString cover all
 * twelve fields in declaration order. Booleans and debugLevel are compared by value, and every
 * reference field goes through Objects.equals, so null fields are allowed throughout.
 */
package app.vpn.config;

import java.util.List;
import java.util.Objects;

import app.vpn.model.ApiAuthMode;
import app.vpn.model.ConnectionProtocol;
import app.vpn.model.TransportProtocol;
import app.vpn.model.VpnPort;
import app.pop.model.Server;

public final class VpnConfiguration {
    private final Server server;
    private final String remoteId;
    private final boolean scrambleOn;
    private final boolean reconnectOn;
    private final VpnPort port;
    private final TransportProtocol protocol;
    private final ConnectionProtocol connectionProtocol;
    private final int debugLevel;
    /**
     * Stored exactly as passed, without a copy. Later changes to the caller's list show through
     * getSplitTunnelApps and change what equals and hashCode see.
     */
    private final List<String> splitTunnelApps;
    private final boolean isLocalLanAllowed;
    private final boolean shouldOverrideMobileMtu;
    private final ApiAuthMode apiAuthMode;

    /**
     * Nothing is validated. A null server, remoteId, port or list is kept as is, and any int is
     * accepted for debugLevel.
     */
    public VpnConfiguration(final Server server, final String remoteId, final boolean scrambleOn, final boolean reconnectOn, final VpnPort port,
                            final TransportProtocol protocol, final ConnectionProtocol connectionProtocol, final int debugLevel, final List<String> splitTunnelApps,
                            final boolean isLocalLanAllowed, final boolean shouldOverrideMobileMtu, final ApiAuthMode apiAuthMode) {
        this.server = server;
        this.remoteId = remoteId;
        this.scrambleOn = scrambleOn;
        this.reconnectOn = reconnectOn;
        this.port = port;
        this.protocol = protocol;
        this.connectionProtocol = connectionProtocol;
        this.debugLevel = debugLevel;
        this.splitTunnelApps = splitTunnelApps;
        this.isLocalLanAllowed = isLocalLanAllowed;
        this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
        this.apiAuthMode = apiAuthMode;
    }

    public final ApiAuthMode getApiAuthMode() {
        return this.apiAuthMode;
    }

    public final ConnectionProtocol getConnectionProtocol() {
        return this.connectionProtocol;
    }

    public final int getDebugLevel() {
        return this.debugLevel;
    }

    public final VpnPort getPort() {
        return this.port;
    }

    public final TransportProtocol getProtocol() {
        return this.protocol;
    }

    public final boolean isReconnectOn() {
        return this.reconnectOn;
    }

    public final String getRemoteId() {
        return this.remoteId;
    }

    public final boolean isScrambleOn() {
        return this.scrambleOn;
    }

    public final Server getServer() {
        return this.server;
    }

    public final boolean isShouldOverrideMobileMtu() {
        return this.shouldOverrideMobileMtu;
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this object's equality
     * and hash.
     */
    public final List<String> getSplitTunnelApps() {
        return this.splitTunnelApps;
    }

    public final boolean isLocalLanAllowed() {
        return this.isLocalLanAllowed;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof VpnConfiguration) {
                VpnConfiguration other = (VpnConfiguration) o;
                // Identity returns true at once; otherwise every one of the twelve fields must
                // match. The list comparison follows the List contract: same size and equal
                // elements in the same order, so reordered app names make two configurations
                // unequal.
                if (Objects.equals(this.server, other.server) && Objects.equals(this.remoteId, other.remoteId) && this.scrambleOn == other.scrambleOn && this.reconnectOn == other.reconnectOn && Objects.equals(this.port, other.port) && Objects.equals(this.protocol, other.protocol) && Objects.equals(this.connectionProtocol, other.connectionProtocol) && this.debugLevel == other.debugLevel && Objects.equals(this.splitTunnelApps, other.splitTunnelApps) && this.isLocalLanAllowed == other.isLocalLanAllowed && this.shouldOverrideMobileMtu == other.shouldOverrideMobileMtu && Objects.equals(this.apiAuthMode, other.apiAuthMode)) {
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
        // Each step adds one field (0 for null or false, 1 for true) and multiplies by 31, with
        // int overflow wrapping silently. debugLevel enters with four multiplications still to
        // come. With every other field null or false and debugLevel 2, the hash is 2 * 31^4 =
        // 1847042.
        int result = (this.server != null ? this.server.hashCode() : 0) * 31;
        result = (result + (this.remoteId != null ? this.remoteId.hashCode() : 0)) * 31;
        result = (result + (this.scrambleOn ? 1 : 0)) * 31;
        result = (result + (this.reconnectOn ? 1 : 0)) * 31;
        result = (result + (this.port != null ? this.port.hashCode() : 0)) * 31;
        result = (result + (this.protocol != null ? this.protocol.hashCode() : 0)) * 31;
        result = ((result + (this.connectionProtocol != null ? this.connectionProtocol.hashCode() : 0)) * 31 + this.debugLevel) * 31;
        result = (result + (this.splitTunnelApps != null ? this.splitTunnelApps.hashCode() : 0)) * 31;
        result = (result + (this.isLocalLanAllowed ? 1 : 0)) * 31;
        result = (result + (this.shouldOverrideMobileMtu ? 1 : 0)) * 31;
        return result + (this.apiAuthMode != null ? this.apiAuthMode.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the fields through their own toString, so the list appears in List form, for
        // example [a, b].
        return "VpnConfiguration(server=" + this.server + ", remoteId=" + this.remoteId + ", scrambleOn=" + this.scrambleOn + ", reconnectOn=" + this.reconnectOn + ", port=" + this.port + ", protocol=" + this.protocol + ", connectionProtocol=" + this.connectionProtocol + ", debugLevel=" + this.debugLevel + ", splitTunnelApps=" + this.splitTunnelApps + ", isLocalLanAllowed=" + this.isLocalLanAllowed + ", shouldOverrideMobileMtu=" + this.shouldOverrideMobileMtu + ", apiAuthMode=" + this.apiAuthMode + ")";
    }
}
