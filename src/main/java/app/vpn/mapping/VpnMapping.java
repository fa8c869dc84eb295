package app.vpn.mapping;

import app.location.CityAndCountryLocation;
import app.location.CountryLocation;
import app.vpn.model.VpnServer;
import app.vpn.model.ProtocolPort;
import app.vpn.model.VpnPop;
import app.vpn.model.VpnProtocol;
import app.vpn.model.ConnectionProtocol;

import app.data.model.ServerInfo;
import app.data.model.ServerLocation;
import app.data.model.Transport;
import app.data.model.Port;
import app.data.model.VpnProtocolType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Conversions between the VPN SDK's types and the domain model types.
 *
 * @see VpnProtocol
 * @see ProtocolPort
 */
public final class VpnMapping {

    /**
     * Maps a domain port to the SDK's [ProtocolPort].
     */
    public static final ProtocolPort toVpnPort(Port port) {
        // Fails fast on a null port; the SDK port is built from its number alone.
        Intrinsics.checkNotNullParameter(port, "port");
        return new ProtocolPort(port.getPort());
    }

    /**
     * Maps the domain transport protocol to the SDK's [VpnProtocol].
     */
    public static final VpnProtocol toVpnProtocol(Transport transport) {
        // Checked first so a null fails here by name, not later inside the switch.
        Intrinsics.checkNotNullParameter(transport, "transport");
        VpnProtocol protocol;
        // Only TCP and UDP map; any other constant throws NoWhenBranchMatchedException instead of
        // returning a default.
        switch (transport) {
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
    public static final VpnServer toVpnServer(ServerInfo server) {
        // A null server fails here; a null host would fail below at getAddress().
        Intrinsics.checkNotNullParameter(server, "server");
        // The host address goes in as the third constructor argument; the first argument is always
        // an empty string.
        String host = server.getHost().getAddress();
        // Any location that is not a CityAndCountryLocation gets an empty city rather than null.
        String city = server.getLocation() instanceof CityAndCountryLocation
                ? ((CityAndCountryLocation) server.getLocation()).getCity() : "";

        // Order matters: empty first value, city, host, user name, password, DNS servers. Swapping
        // two strings still compiles.
        return new VpnServer(
                "", city, host, server.getUsername(),
                server.getPassword(), server.getDnsServers()
        );
    }

    /**
     * Maps the domain VPN protocol type to the SDKs representation.
     */
    public static final ConnectionProtocol toVpnConnectionProtocol(VpnProtocolType protocolType) {
        // Guards the switch below, which would throw on a null enum without naming the parameter.
        Intrinsics.checkNotNullParameter(protocolType, "protocolType");
        ConnectionProtocol protocol;
        // Only OPENVPN and IKEV2 are mapped; a newly added domain type reaches the default branch
        // and throws.
        switch (protocolType) {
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
     * of [ServerLocation].
     */
    public static final ServerLocation toDomainServerLocation(VpnPop pop) {
        Intrinsics.checkNotNullParameter(pop, "pop");
        // An empty city means country only, so a VpnPop with city "" becomes a CountryLocation.
        // A null city would throw here.
        if (pop.getCity().length() > 0) {
            // City first; CountryLocation below takes the same last two values.
            return new CityAndCountryLocation(pop.getCity(),
                    pop.getCountry(), pop.getCountryCode());
        }
        return new CountryLocation(pop.getCountry(), pop.getCountryCode());
    }

}
