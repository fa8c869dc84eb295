/*
 * Immutable connection request built only through the nested Builder. The builder takes the
 * credentials up front, collects the other values through chained setters, and build copies them
 * into a new RequestOptions. Getters then read the copies. protocol, dontForceTcp and
 * openVpnConfigRequestOptions give server selection its own view of the same data.
 */
package app.vpn.model;

/**
 * What the app asks of a VPN connection: the account's VPN credentials, the protocol, transport
 * and port, scramble and reconnect, and how the SDK should log and retry.
 */
public final class RequestOptions {
    /**
     * The username and password are the only values the Builder requires; every other field may be
     * left unset.
     */
    private final String username;
    private final String password;
    private final String serverId;
    private final String serverGroup;
    /**
     * serverId, serverGroup and host stay null unless their setters are called.
     */
    private final String host;
    private final ProtocolPort port;
    private final VpnProtocol vpnProtocol;
    private final boolean loggingEnabled;
    private final ConnectionProtocol connectionProtocol;
    /**
     * Zero unless setRetryCount is called; no range is checked, so a negative count is stored as
     * given.
     */
    private final int retryCount;
    private final boolean scrambleOn;
    private final boolean reconnectOn;

    /**
     * Private, so instances come only from Builder.build. Each field is copied from the builder at
     * that moment, so later setter calls on the same builder leave an object already built
     * unchanged.
     */
    private RequestOptions(Builder builder) {
        this.username = builder.username;
        this.password = builder.password;
        this.serverId = builder.serverId;
        this.serverGroup = builder.serverGroup;
        this.host = builder.host;
        this.port = builder.port;
        this.vpnProtocol = builder.vpnProtocol;
        this.loggingEnabled = builder.loggingEnabled;
        this.connectionProtocol = builder.connectionProtocol;
        this.retryCount = builder.retryCount;
        this.scrambleOn = builder.scrambleOn;
        this.reconnectOn = builder.reconnectOn;
    }

    /**
     * The options that pick an OpenVPN server: the same options, read through protocol().
     */
    public RequestOptions openVpnConfigRequestOptions() {
        // Gives back this same instance, so nothing is copied, filtered or reset.
        return this;
    }

    /**
     * The VPN protocol a server must offer.
     */
    public ConnectionProtocol protocol() {
        // Reads the same field as getConnectionProtocol, so the two accessors always agree.
        return connectionProtocol;
    }

    /**
     * The app never forces TCP, so a server is always picked among those offering the requested
     * protocol.
     */
    public boolean dontForceTcp() {
        return true;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerGroup() {
        return serverGroup;
    }

    public String getHost() {
        return host;
    }

    /**
     * Null when the app left the port to the protocol (IKEv2).
     */
    public ProtocolPort getPort() {
        return port;
    }

    public VpnProtocol getVpnProtocol() {
        return vpnProtocol;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public ConnectionProtocol getConnectionProtocol() {
        return connectionProtocol;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isScrambleOn() {
        return scrambleOn;
    }

    public boolean isReconnectOn() {
        return reconnectOn;
    }

    /**
     * A mutable builder in which each setter stores its value as given, null included, and returns
     * the builder so calls can be chained; nothing is validated.
     */
    public static final class Builder {
        private final String username;
        private final String password;
        private String serverId;
        private String serverGroup;
        private String host;
        private ProtocolPort port;
        private VpnProtocol vpnProtocol;
        private boolean loggingEnabled;
        private ConnectionProtocol connectionProtocol;
        private int retryCount;
        private boolean scrambleOn;
        private boolean reconnectOn;

        /**
         * The credentials are final here, so a builder cannot change them; a new builder is needed
         * for other credentials.
         */
        public Builder(String username, String password) {
            this.username = username;
            this.password = password;
        }

        public Builder setServerId(String serverId) {
            this.serverId = serverId;
            return this;
        }

        public Builder setServerGroup(String serverGroup) {
            this.serverGroup = serverGroup;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        /**
         * Leaving this unset keeps port null in the built options.
         */
        public Builder setPort(ProtocolPort port) {
            this.port = port;
            return this;
        }

        public Builder setVpnProtocol(VpnProtocol vpnProtocol) {
            this.vpnProtocol = vpnProtocol;
            return this;
        }

        public Builder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder setConnectionProtocol(ConnectionProtocol connectionProtocol) {
            this.connectionProtocol = connectionProtocol;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setScrambleOn(boolean scrambleOn) {
            this.scrambleOn = scrambleOn;
            return this;
        }

        public Builder setReconnectOn(boolean reconnectOn) {
            this.reconnectOn = reconnectOn;
            return this;
        }

        /**
         * This can be called more than once, and each call makes a separate object from the
         * builder's current values.
         */
        public RequestOptions build() {
            return new RequestOptions(this);
        }
    }
}
