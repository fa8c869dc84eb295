package app.data.model;

/**
 * What a connect request is made of: the connection settings ({@link SortField}) and where to
 * connect ({@link SortDirection}).
 */
public final class CommentSort {

    private CommentSort() {
    }

    /**
     * The user's connection settings.
     */
    public static final class SortField {
        private final String serverId;
        private final String serverGroup;
        private final VpnProtocolType connectionProtocol;
        private final SearchResult port;
        private final SearchQuery vpnProtocol;
        private final boolean reconnect;
        private final boolean scramble;
        private final ServerOption autoConnect;

        public SortField(String serverId, String serverGroup, VpnProtocolType connectionProtocol, SearchResult port, SearchQuery vpnProtocol,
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

        public SearchResult getPort() {
            return port;
        }

        public SearchQuery getVpnProtocol() {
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
            NONE,
            LAST_SERVER,
            FASTEST_SERVER
        }
    }

    /**
     * Where to connect: a given server, else a place, else (both null) the nearest server.
     */
    public static final class SortDirection {
        private final Account account;
        private final MediaItem location;

        public SortDirection(Account account, MediaItem location) {
            this.account = account;
            this.location = location;
        }

        public Account getAccount() {
            return account;
        }

        public MediaItem getLocation() {
            return location;
        }
    }
}
