/*
 * An immutable pair of a VPN state code and a detailed-state string resource id, made only through
 * AutoStateBuilder. The builder fills both fields with setters and then calls build(), which
 * refuses to create a state while either field is still unset. equals compares through the
 * OpenVpnState getters, so the type of the other object does not matter as long as it is an
 * OpenVpnState.
 */
package com.cyvano.vpn.module.openvpn.api.service;

final class AutoOpenVpnState extends OpenVpnState {

    /**
     * The current vpn state.
     */
    private final int vpnState;

    /**
     * The detailed state of the vpn connection, given as a string resource id.
     */
    private final int detailedState;

    private AutoOpenVpnState(int vpnState, int detailedState) {
        this.vpnState = vpnState;
        this.detailedState = detailedState;
    }

    @Override
    public int getVpnState() {
        return vpnState;
    }

    @Override
    public int getDetailedState() {
        return detailedState;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof OpenVpnState) {
            OpenVpnState that = (OpenVpnState) obj;
            // Any OpenVpnState with the same two values counts as equal, even an instance of a
            // different subclass.
            return (this.vpnState == that.getVpnState())
                    && (this.detailedState == that.getDetailedState());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs the field in; int
        // overflow simply wraps, and equal pairs always give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= vpnState;
        h *= 1000003;
        h ^= detailedState;
        return h;
    }

    @Override
    public String toString() {
        return "OpenVpnState{"
                + "vpnState=" + vpnState + ", "
                + "detailedState=" + detailedState
                + "}";
    }

    static final class AutoStateBuilder extends StateBuilder {
        /**
         * Integer rather than int, so null marks a field that was never set.
         */
        private Integer vpnState;
        private Integer detailedState;
        @Override
        public StateBuilder setVpnState(int vpnState) {
            this.vpnState = vpnState;
            return this;
        }
        @Override
        public StateBuilder setDetailedState(int detailedState) {
            this.detailedState = detailedState;
            return this;
        }
        @Override
        public OpenVpnState build() {
        // Gathers the name of every missing field, so if neither is set the message reads "Missing
        // required properties: vpnState detailedState".
        String missing = "";
        if (this.vpnState == null) {
            missing += " vpnState";
        }
        if (this.detailedState == null) {
            missing += " detailedState";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }

            return new AutoOpenVpnState(
                this.vpnState,
                this.detailedState);
    }
}
}
