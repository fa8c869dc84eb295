package app.vpn.protocols;

import java.util.List;

import app.vpn.model.ProtocolInfo;

import io.reactivex.functions.Function;

/**
 * Exposes the list as an Iterable so each protocol is emitted on its own; the same list is
 * returned, not a copy.
 */
final class ProtocolListFlattener<T, R> implements Function<List<ProtocolInfo>, Iterable<ProtocolInfo>> {
    
    public static final ProtocolListFlattener INSTANCE = new ProtocolListFlattener();

    public final Iterable<ProtocolInfo> flatten(List<ProtocolInfo> it) {
        return it;
    }

    @Override
    public Iterable<ProtocolInfo> apply(List<ProtocolInfo> it) {
        return flatten(it);
    }
}
