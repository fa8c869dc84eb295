package app.servers;

import app.data.model.MediaItem;
import app.vpn.mapping.VpnMappingKt;
import app.vpn.model.Location2;

import io.reactivex.functions.Function;

/**
 * Converts one SDK location into the MediaItem used by the server list.
 */
final class ServerToPopMapper<T, R> implements Function<Location2, MediaItem> {
    
    public static final ServerToPopMapper INSTANCE = new ServerToPopMapper();

    @Override
    public final MediaItem apply(Location2 it) {
        return VpnMappingKt.toDomainServerLocation(it);
    }
}
