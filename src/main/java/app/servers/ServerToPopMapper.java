package app.servers;

import app.client.common.domain.model.MediaItem;
import app.vpn.mapping.VpnMappingKt;
import app.vpn.model2.Location2;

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
