package app.data.model;

/**
 * What a connect request is made of: the connection settings ({@link Settings}) and where to
 * connect ({@link Request}).
 */
public final class Connection {

    /**
     * Never instantiated; the class only groups Settings and Request.
     */
    private Connection() {
    }

    /**
     * The user's connection settings.
     */
    public static final class Settings {
        private final String serverId;
        private final String serverGroup;
        /**
         * This holds the protocol choice, OpenVPN or IKEv2.
         */
        private final VpnProtocolType connectionProtocol;
        private final Port port;
        /**
         * Despite its name, this holds the Transport (TCP or UDP), not the protocol. The protocol
         * is connectionProtocol.
         */
        private final Transport vpnProtocol;
        private final boolean reconnect;
        private final boolean scramble;
        private final ServerOption autoConnect;

        public Settings(String serverId, String serverGroup, VpnProtocolType connectionProtocol, Port port, Transport vpnProtocol,
                boolean reconnect, boolean scramble, ServerOption autoConnect) {
            this.serverId = serverId;
            this.serverGroup = serverGroup;
            this.connectionProtocol = connectionProtocol;
            this.port = port;
            this.vpnProtocol = vpnProtocol;
            this.reconnect = reconnect;
            this.scramble = scramble;
            this.autoConnect = autoConnect;
        }

        public String getServerId() {
            return serverId;
        }

        public String getServerGroup() {
            return serverGroup;
        }

        public VpnProtocolType getConnectionProtocol() {
            return connectionProtocol;
        }

        public Port getPort() {
            return port;
        }

        public Transport getVpnProtocol() {
            return vpnProtocol;
        }

        public boolean isReconnect() {
            return reconnect;
        }

        public boolean isScramble() {
            return scramble;
        }

        public ServerOption getAutoConnect() {
            return autoConnect;
        }

        /**
         * What to connect to when the app starts (the settings screen's startup option).
         */
        public enum ServerOption {
            /**
             * NONE means nothing is connected at start. LAST_SERVER and FASTEST_SERVER both need a
             * server list to act on.
             */
            NONE,
            LAST_SERVER,
            FASTEST_SERVER
        }
    }

    /**
     * Where to connect: a given server, else a place, else (both null) the nearest server.
     */
    public static final class Request {
        // The server is stored through Gson under the field name "account".
        private final ServerInfo account;
        private final ServerLocation location;

        /**
         * The server argument is kept in the account field and read back by getServer. Either
         * argument may be null.
         */
        public Request(ServerInfo server, ServerLocation location) {
            this.account = server;
            this.location = location;
        }

        public ServerInfo getServer() {
            return account;
        }

        public ServerLocation getLocation() {
            return location;
        }
    }
}
