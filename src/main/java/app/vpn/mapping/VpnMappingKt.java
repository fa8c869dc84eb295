package app.vpn.mapping;

import app.location.CityAndCountryLocation;
import app.location.CountryLocation;
import app.vpn.model.VpnServer;
import app.vpn.model.ProtocolPort;
import app.vpn.model.VpnPop;
import app.vpn.model.VpnProtocol;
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
 * @see VpnProtocol
 * @see ProtocolPort
 */
public final class VpnMappingKt {

    /**
     * Maps a domain port to the SDK's [ProtocolPort].
     */
    public static final ProtocolPort toVpnPort(SearchResult $this$toVpnPort) {
        // Fails fast on a null receiver; the SDK port is built from the port alone.
        Intrinsics.checkNotNullParameter($this$toVpnPort, "$this$toVpnPort");
        return new ProtocolPort($this$toVpnPort.getPort());
    }

    /**
     * Maps the domain transport protocol to the SDK's [VpnProtocol].
     */
    public static final VpnProtocol toVpnProtocol(SearchQuery $this$toVpnProtocol) {
        Intrinsics.checkNotNullParameter($this$toVpnProtocol, "$this$toVpnProtocol");
        VpnProtocol protocol;
        // Only TCP and UDP map; any other constant throws NoWhenBranchMatchedException instead of
        // returning a default.
        switch ($this$toVpnProtocol) {
            case TCP:
                protocol = VpnProtocol.PROTOCOL_TCP;
                break;
            case UDP:
                protocol = VpnProtocol.PROTOCOL_UDP;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return protocol;
    }

    /**
     * Maps a domain server to the SDK's [VpnServer]. The city is only set for a
     * [CityAndCountryLocation].
     */
    public static final VpnServer toVpnServer(Account $this$toVpnServer) {
        Intrinsics.checkNotNullParameter($this$toVpnServer, "$this$toVpnServer");
        VpnServer server;
        // The host address goes in as the third constructor argument; the first argument is always
        // an empty string.
        String host = $this$toVpnServer.getHost().getAddress();
        // Any location that is not a CityAndCountryLocation gets an empty city rather than null.
        String city = $this$toVpnServer.getLocation() instanceof CityAndCountryLocation
                ? ((CityAndCountryLocation) $this$toVpnServer.getLocation()).getCity() : "";

        server = new VpnServer(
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
     * Transforms a [VpnPop] to an implementation
     * of [MediaItem].
     */
    public static final MediaItem toDomainServerLocation(VpnPop $this$toDomainServerLocation) {
        Intrinsics.checkNotNullParameter($this$toDomainServerLocation, "$this$toDomainServerLocation");
        // An empty city means country only, so a VpnPop with city "" becomes a CountryLocation.
        // A null city would throw here.
        if ($this$toDomainServerLocation.getCity().length() > 0) {
            return new CityAndCountryLocation($this$toDomainServerLocation.getCity(),
                    $this$toDomainServerLocation.getCountry(), $this$toDomainServerLocation.getCountryCode());
        }
        return new CountryLocation($this$toDomainServerLocation.getCountry(), $this$toDomainServerLocation.getCountryCode());
    }

}
