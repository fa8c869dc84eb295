/*
 * Collects connection options through a mutable Builder and freezes them into a VpnOptions whose
 * fields are final. Callers create a Builder, which starts with OpenVPN, three retries and an
 * empty split-tunnel list. They chain setters, each returning the same builder, and then call
 * build. The private constructor copies the builder's current values through the builder's
 * getters. Because build reads the builder at that moment, one builder can produce several
 * VpnOptions, and those objects share the split-tunnel list reference instead of copying it.
 */
package app.vpn.config;

import java.util.ArrayList;
import java.util.List;

import app.api.model.ConnectionMode;
import app.api.model.ConnectionPolicy;
import app.vpn.model.ConnectionProtocol;
import app.pop.model.Protocol;
import app.pop.model.Server;
import app.sdk.vpn.service.client.shared.auth.CredentialsAuthentication;
import app.sdk.vpn.service.core.setup.notification.config.NotificationConfiguration;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VpnOptions {
    /**
     * OPENVPN unless the builder was given another value; a null passed to setConnectionProtocol
     * is kept.
     */
    private final ConnectionProtocol connectionProtocol;
    /**
     * 3 by default; the value is copied without a range check, so 0 or a negative count passes
     * through.
     */
    private final int retryCount;
    private final ConnectionMode connectionMode;
    private final boolean scrambleOn;
    private final boolean reconnectOn;
    private final NotificationConfiguration vpnRevokedNotification;
    private final NotificationConfiguration notificationConfiguration;
    private final int debugLevel;
    private final Protocol protocol;
    private final ConnectionPolicy connectionPolicy;
    private final Server server;
    private final String remoteId;
    private final List<String> splitTunnelApps;
    private final boolean localLanAllowed;
    private final boolean shouldOverrideMobileMtu;
    private final CredentialsAuthentication credentialsAuthentication;

    /**
     * Values never set on the builder keep Java defaults here: false for the flags, 0 for
     * debugLevel and null for references. The exceptions are the three fields the Builder
     * constructor initialises.
     */
    private VpnOptions(final Builder builder) {
        this.credentialsAuthentication = builder.getCredentialsAuthentication();
        this.server = builder.getServer();
        this.remoteId = builder.getRemoteId();
        this.scrambleOn = builder.isScrambleOn();
        this.reconnectOn = builder.isReconnectOn();
        this.debugLevel = builder.getDebugLevel();
        // The protocol config is read but not kept
        builder.getProtocolConfig();
        this.protocol = builder.getProtocol();
        this.notificationConfiguration = builder.getNotificationConfiguration();
        this.connectionProtocol = builder.getConnectionProtocol();
        this.retryCount = builder.getRetryCount();
        // Takes the builder's list reference. Adding to the list through the builder after build
        // also changes what this object returns.
        this.splitTunnelApps = builder.getSplitTunnelApps();
        this.shouldOverrideMobileMtu = builder.isShouldOverrideMobileMtu();
        this.localLanAllowed = builder.isLocalLanAllowed();
        this.vpnRevokedNotification = builder.getVpnRevokedNotification();
        // Copied as the builder holds them; both start null in the builder.
        this.connectionMode = builder.getConnectionMode();
        this.connectionPolicy = builder.getConnectionPolicy();
    }

    // Synthetic constructor used by Builder.build(); the marker is unused
    public VpnOptions(final Builder builder, final DefaultConstructorMarker marker) {
        this(builder);
    }

    public final ConnectionProtocol getConnectionProtocol() {
        return this.connectionProtocol;
    }

    public final CredentialsAuthentication getCredentialsAuthentication() {
        return this.credentialsAuthentication;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final NotificationConfiguration getNotificationConfiguration() {
        return this.notificationConfiguration;
    }

    public final int getDebugLevel() {
        return this.debugLevel;
    }

    public final Protocol getProtocol() {
        return this.protocol;
    }

    public final String getRemoteId() {
        return this.remoteId;
    }

    public final Server getServer() {
        return this.server;
    }

    public final boolean isLocalLanAllowed() {
        return this.localLanAllowed;
    }

    public final List<String> getSplitTunnelApps() {
        return this.splitTunnelApps;
    }

    public final NotificationConfiguration getVpnRevokedNotification() {
        return this.vpnRevokedNotification;
    }

    public final ConnectionMode getConnectionMode() {
        return this.connectionMode;
    }

    public final boolean isShouldOverrideMobileMtu() {
        return this.shouldOverrideMobileMtu;
    }

    public final boolean isReconnectOn() {
        return this.reconnectOn;
    }

    public final boolean isScrambleOn() {
        return this.scrambleOn;
    }

    /**
     * Plain mutable holder: every setter overwrites one field and returns this, so the calls can
     * be chained in any order and a later call for the same field wins.
     */
    public static final class Builder {
        private CredentialsAuthentication credentialsAuthentication;
        private NotificationConfiguration notificationConfiguration;
        private Server server;
        private String remoteId;
        private boolean scrambleOn;
        private boolean reconnectOn;
        private int debugLevel;
        private Protocol protocol;
        private String protocolConfig;
        private boolean shouldOverrideMobileMtu;
        private boolean localLanAllowed;
        private NotificationConfiguration vpnRevokedNotification;
        private ConnectionMode connectionMode;
        private ConnectionPolicy connectionPolicy;
        private ConnectionProtocol connectionProtocol;
        private int retryCount;
        private List<String> splitTunnelApps;
        private int port;

        /**
         * Sets the only non-default starting values: OpenVPN as the connection protocol, three
         * retries, and a new ArrayList, so separate builders never share the default list.
         */
        public Builder() {
            this.connectionProtocol = ConnectionProtocol.OPENVPN;
            this.retryCount = 3;
            this.splitTunnelApps = new ArrayList<>();
        }

        public final Builder setReconnectOn(final boolean reconnectOn) {
            this.reconnectOn = reconnectOn;
            return this;
        }

        public final Builder setRemoteId(final String remoteId) {
            this.remoteId = remoteId;
            return this;
        }

        public final Builder setScrambleOn(final boolean scrambleOn) {
            this.scrambleOn = scrambleOn;
            return this;
        }

        public final Builder setServer(final Server server) {
            this.server = server;
            return this;
        }

        public final Builder setLocalLanAllowed(final boolean localLanAllowed) {
            this.localLanAllowed = localLanAllowed;
            return this;
        }

        /**
         * Replaces the list reference wholesale rather than merging into it. A null argument is
         * accepted and later returned from VpnOptions.getSplitTunnelApps.
         */
        public final Builder setSplitTunnelApps(final List<String> splitTunnelApps) {
            this.splitTunnelApps = splitTunnelApps;
            return this;
        }

        public final Builder setVpnRevokedNotification(final NotificationConfiguration vpnRevokedNotification) {
            this.vpnRevokedNotification = vpnRevokedNotification;
            return this;
        }

        public final Builder setCredentialsAuthentication(final CredentialsAuthentication credentialsAuthentication) {
            this.credentialsAuthentication = credentialsAuthentication;
            return this;
        }

        /**
         * Passes null for the marker, which the two-argument constructor ignores. Each call yields
         * a new object built from the builder's state at that moment.
         */
        public final VpnOptions build() {
            return new VpnOptions(this, null);
        }

        public final Builder setConnectionProtocol(final ConnectionProtocol connectionProtocol) {
            this.connectionProtocol = connectionProtocol;
            return this;
        }

        /**
         * Not range-checked; whatever is stored here ends up in VpnOptions.getRetryCount.
         */
        public final Builder setRetryCount(final int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public final ConnectionProtocol getConnectionProtocol() {
            return this.connectionProtocol;
        }

        public final CredentialsAuthentication getCredentialsAuthentication() {
            return this.credentialsAuthentication;
        }

        public final int getRetryCount() {
            return this.retryCount;
        }

        public final NotificationConfiguration getNotificationConfiguration() {
            return this.notificationConfiguration;
        }

        public final int getDebugLevel() {
            return this.debugLevel;
        }

        public final Protocol getProtocol() {
            return this.protocol;
        }

        public final String getProtocolConfig() {
            return this.protocolConfig;
        }

        public final String getRemoteId() {
            return this.remoteId;
        }

        public final Server getServer() {
            return this.server;
        }

        public final boolean isLocalLanAllowed() {
            return this.localLanAllowed;
        }

        public final List<String> getSplitTunnelApps() {
            return this.splitTunnelApps;
        }

        public final NotificationConfiguration getVpnRevokedNotification() {
            return this.vpnRevokedNotification;
        }

        public final ConnectionMode getConnectionMode() {
            return this.connectionMode;
        }

        public final ConnectionPolicy getConnectionPolicy() {
            return this.connectionPolicy;
        }

        public final Builder setShouldOverrideMobileMtu(final boolean shouldOverrideMobileMtu) {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return this;
        }

        public final boolean isShouldOverrideMobileMtu() {
            return this.shouldOverrideMobileMtu;
        }

        public final boolean isReconnectOn() {
            return this.reconnectOn;
        }

        public final boolean isScrambleOn() {
            return this.scrambleOn;
        }

        public final Builder setNotificationConfiguration(final NotificationConfiguration notificationConfiguration) {
            this.notificationConfiguration = notificationConfiguration;
            return this;
        }

        /**
         * Any int is kept; nothing here limits the range.
         */
        public final Builder setDebugLevel(final int debugLevel) {
            this.debugLevel = debugLevel;
            return this;
        }

        /**
         * Stored for VpnOptions.getProtocol; a null argument simply clears any earlier choice.
         */
        public final Builder setProtocol(final Protocol protocol) {
            this.protocol = protocol;
            return this;
        }

        public final Builder setProtocolConfig(final String protocolConfig) {
            this.protocolConfig = protocolConfig;
            return this;
        }

        /**
         * The port asked for; the connection takes the port of the protocol record.
         */
        public final Builder setPort(final int port) {
            this.port = port;
            return this;
        }
    }
}
