package app.servers;

import app.data.model.ServerLocation;
import app.vpn.mapping.VpnMapping;
import app.vpn.model.VpnPop;

import io.reactivex.functions.Function;

/**
 * Converts one SDK location into the ServerLocation used by the server list.
 */
final class ServerToPopMapper<T, R> implements Function<VpnPop, ServerLocation> {
    
    public static final ServerToPopMapper INSTANCE = new ServerToPopMapper();

    @Override
    public final ServerLocation apply(VpnPop it) {
        return VpnMapping.toDomainServerLocation(it);
    }
}
