package app.servers;

import app.data.model.MediaItem;
import app.vpn.mapping.VpnMappingKt;
import app.vpn.model.VpnPop;

import io.reactivex.functions.Function;

/**
 * Converts one SDK location into the MediaItem used by the server list.
 */
final class ServerToPopMapper<T, R> implements Function<VpnPop, MediaItem> {
    
    public static final ServerToPopMapper INSTANCE = new ServerToPopMapper();

    @Override
    public final MediaItem apply(VpnPop it) {
        return VpnMappingKt.toDomainServerLocation(it);
    }
}
