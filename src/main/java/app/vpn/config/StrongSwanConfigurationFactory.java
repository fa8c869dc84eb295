/*
 * Builds a strongSwan VpnProfile from the app's StrongSwanVpnProfile. It then wraps that profile,
 * two notifications and the caller's runtime objects in a new StrongSwanConnection. The factory
 * holds the profile and both notifications for its whole life. createConfiguration copies each
 * profile field onto a fresh VpnProfile, maps the VPN type and passes everything to the connection
 * constructor. Each call yields a new VpnProfile and connection, but the two notification objects
 * are the same instances every time, and equality, hashing and the string form come from the three
 * held fields.
 */
package app.vpn.config;

import android.content.Context;

import vpn.api.VpnStateManager;
import vpn.api.configuration.ConfigurationFactory;
import vpn.api.notification.ConnectionNotification;
import app.network.NetworkStateProvider;
import app.vpn.profile.StrongSwanVpnProfile;
import app.vpn.state.StrongSwanConnection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnType;

/**
 * Fields never change after construction, so one factory can be asked for several connections that
 * all start from the same settings.
 */
public final class StrongSwanConfigurationFactory implements
        ConfigurationFactory<StrongSwanConnection> {

    private final StrongSwanVpnProfile vpnProfile;

    private final ConnectionNotification notificationConfiguration;

    private final ConnectionNotification revokedNotification;

    /**
     * Each argument is checked for null before any field is set, so a factory never holds a null
     * field and hashCode can call hashCode on each field directly.
     */
    public StrongSwanConfigurationFactory(
            final StrongSwanVpnProfile vpnProfile,
            final ConnectionNotification notificationConfiguration,
            final ConnectionNotification revokedNotification
    ) {
        super();
        Intrinsics.checkNotNullParameter(vpnProfile, "vpnProfile");
        Intrinsics.checkNotNullParameter(notificationConfiguration, "notificationConfiguration");
        Intrinsics.checkNotNullParameter(revokedNotification, "revokedNotification");
        this.vpnProfile = vpnProfile;
        this.notificationConfiguration = notificationConfiguration;
        this.revokedNotification = revokedNotification;
    }

    @Override
    public StrongSwanConnection createConfiguration(
            final Context context,
            final VpnStateManager vpnStateManager,
            final NetworkStateProvider networkStateProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(vpnStateManager, "vpnStateManager");
        Intrinsics.checkNotNullParameter(networkStateProvider, "networkStateProvider");
        final ConnectionNotification notificationConfiguration = this.notificationConfiguration;
        final ConnectionNotification revokedNotification = this.revokedNotification;
        final VpnProfile config = new VpnProfile();
        // The profile's host name is passed to both setName and setGateway; a null host name
        // reaches both unchanged.
        config.setName(vpnProfile.getHostName());
        config.setGateway(vpnProfile.getHostName());
        config.setUsername(vpnProfile.getUsername());
        config.setPassword(vpnProfile.getPassword());
        config.setCertificateAlias(vpnProfile.getCertificateAlias());
        config.setUserCertificateAlias(vpnProfile.getUserCertificateAlias());
        config.setRemoteId(vpnProfile.getRemoteId());
        config.setLocalId(vpnProfile.getLocalId());
        // Both values are nullable Integers on the profile and are handed to the setters as they
        // are, with no fallback value filled in.
        config.setMTU(vpnProfile.getMtu());
        config.setPort(vpnProfile.getPort());
        // The handling mode is fixed here for every profile, whatever it holds, so any app set
        // passed to setSelectedApps below is read in exclude mode.
        config.setSelectedAppsHandling(VpnProfile.SelectedAppsHandling.SELECTED_APPS_EXCLUDE);
        // Map the profile's VPN type onto the strongSwan one.
        final VpnType vpnType;
        // Each of the five listed constants maps to the strongSwan constant of the same name. Any
        // other constant reaches default and throws NoWhenBranchMatchedException, so a new profile
        // type needs its own case here.
        switch (vpnProfile.getVpnType()) {
            case IKEV2_EAP:
                vpnType = VpnType.IKEV2_EAP;
                break;
            case IKEV2_CERT:
                vpnType = VpnType.IKEV2_CERT;
                break;
            case IKEV2_CERT_EAP:
                vpnType = VpnType.IKEV2_CERT_EAP;
                break;
            case IKEV2_EAP_TLS:
                vpnType = VpnType.IKEV2_EAP_TLS;
                break;
            case IKEV2_BYOD_EAP:
                vpnType = VpnType.IKEV2_BYOD_EAP;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        config.setVpnType(vpnType);
        // setSelectedApps is called only with a non-null set; without a set the config keeps
        // whatever it would otherwise hold.
        if (vpnProfile.getSplitTunneling() != null)
            config.setSelectedApps(vpnProfile.getSplitTunneling());
        // The connection receives the caller's three runtime objects, the factory's two
        // notifications and the finished VpnProfile, in that constructor order.
        return new StrongSwanConnection(
                context,
                vpnStateManager,
                networkStateProvider,
                notificationConfiguration,
                revokedNotification,
                config
        );
    }

    /**
     * Compares the three fields with null-safe equality; because the class is final, the
     * instanceof test also rules out subclasses and keeps the check symmetric.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof StrongSwanConfigurationFactory)) {
            return false;
        }
        StrongSwanConfigurationFactory that = (StrongSwanConfigurationFactory) other;
        if (!Intrinsics.areEqual(vpnProfile, that.vpnProfile))
            return false;
        if (!Intrinsics.areEqual(notificationConfiguration, that.notificationConfiguration))
            return false;
        if (!Intrinsics.areEqual(revokedNotification, that.revokedNotification))
            return false;
        return true;
    }

    /**
     * Combines the three field hashes with the multiplier 31, so factories that are equal field by
     * field also hash alike, as equals requires.
     */
    @Override
    public int hashCode() {
        int result = vpnProfile.hashCode();
        result = (31 * result + notificationConfiguration.hashCode());
        result = (31 * result + revokedNotification.hashCode());
        return result;
    }

    /**
     * Embeds each field's own toString, so the profile's full text appears inside this one.
     */
    @Override
    public String toString() {
        return "StrongSwanConfiguration(vpnProfile=" + vpnProfile + ", " +
                "notificationConfiguration=" + notificationConfiguration + ", " +
                "revokedNotification=" + revokedNotification + ')';
    }

}
