package app.vpn.mapping;

import app.location.CityAndCountryLocation;
import app.location.CountryLocation;
import app.vpn.model.BillingClient;
import app.vpn.model.ProtocolInfo;
import app.vpn.model.Location2;
import app.vpn.model.MirrorConfiguration;
import app.vpn.model.ConnectionProtocol;

import app.data.model.Account;
import app.data.model.MediaItem;
import app.data.model.SearchQuery;
import app.data.model.SearchResult;
import app.data.model.VpnProtocolType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Conversions between the VPN SDK's types and the domain model types.
 *
 * @see MirrorConfiguration
 * @see Host
 */
public final class VpnMappingKt {

    /**
     * Maps a domain port to the SDK's [Host].
     */
    public static final ProtocolInfo toVpnPort(SearchResult $this$toVpnPort) {
        // Fails fast on a null receiver; the SDK host is built from the port alone.
        Intrinsics.checkNotNullParameter($this$toVpnPort, "$this$toVpnPort");
        return new ProtocolInfo($this$toVpnPort.getPort());
    }

    /**
     * Maps the domain transport protocol to the SDK's [MirrorConfiguration].
     */
    public static final MirrorConfiguration toVpnProtocol(SearchQuery $this$toVpnProtocol) {
        Intrinsics.checkNotNullParameter($this$toVpnProtocol, "$this$toVpnProtocol");
        MirrorConfiguration protocol;
        // Only TCP and UDP map; any other constant throws NoWhenBranchMatchedException instead of
        // returning a default.
        switch ($this$toVpnProtocol) {
            case TCP:
                protocol = MirrorConfiguration.PROTOCOL_TCP;
                break;
            case UDP:
                protocol = MirrorConfiguration.PROTOCOL_UDP;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return protocol;
    }

    /**
     * Maps a domain server to the SDK's [BillingClient]. The city is only set for a
     * [CityAndCountryLocation].
     */
    public static final BillingClient toVpnServer(Account $this$toVpnServer) {
        Intrinsics.checkNotNullParameter($this$toVpnServer, "$this$toVpnServer");
        BillingClient server;
        // The host address goes in as the third constructor argument; the first argument is always
        // an empty string.
        String host = $this$toVpnServer.getHost().getAddress();
        // Any location that is not a CityAndCountryLocation gets an empty city rather than null.
        String city = $this$toVpnServer.getLocation() instanceof CityAndCountryLocation
                ? ((CityAndCountryLocation) $this$toVpnServer.getLocation()).getCity() : "";

        server = new BillingClient(
                "", city, host, $this$toVpnServer.getUsername(),
                $this$toVpnServer.getPassword(), $this$toVpnServer.getDnsServers()
        );
        return server;
    }

    /**
     * Maps the domain VPN protocol type to the SDKs representation.
     */
    public static final ConnectionProtocol toVpnConnectionProtocol(VpnProtocolType $this$toVpnConnectionProtocol) {
        Intrinsics.checkNotNullParameter($this$toVpnConnectionProtocol, "$this$toVpnConnectionProtocol");
        ConnectionProtocol protocol;
        // Only OPENVPN and IKEV2 are mapped; a newly added domain type reaches the default branch
        // and throws.
        switch ($this$toVpnConnectionProtocol) {
            case OPENVPN:
                protocol = ConnectionProtocol.OPENVPN;
                break;
            case IKEV2:
                protocol = ConnectionProtocol.IKEV2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return protocol;
    }

    /**
     * Transforms a [Location2] to an implementation
     * of [MediaItem].
     */
    public static final MediaItem toDomainServerLocation(Location2 $this$toDomainServerLocation) {
        Intrinsics.checkNotNullParameter($this$toDomainServerLocation, "$this$toDomainServerLocation");
        // An empty city means country only, so a Location2 with city "" becomes a CountryLocation.
        // A null city would throw here.
        if ($this$toDomainServerLocation.getCity().length() > 0) {
            return new CityAndCountryLocation($this$toDomainServerLocation.getCity(),
                    $this$toDomainServerLocation.getCountry(), $this$toDomainServerLocation.getCountryCode());
        }
        return new CountryLocation($this$toDomainServerLocation.getCountry(), $this$toDomainServerLocation.getCountryCode());
    }

}
