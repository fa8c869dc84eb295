package app.vpn.protocols;

import app.data.model.Port;
import app.vpn.model.ProtocolPort;

import io.reactivex.functions.Function;

/**
 * Keeps the port, the only field a Port holds.
 */
final class ProtocolPortMapper<T, R> implements Function<ProtocolPort, Port> {
    
    /**
     * Shared raw instance; the mapper holds no state, so one serves every stream.
     */
    public static final ProtocolPortMapper INSTANCE = new ProtocolPortMapper();

    @Override
    public final Port apply(ProtocolPort it) {
        return new Port(it.getPort());
    }
}
