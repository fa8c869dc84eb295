package app.vpn.protocols;

import app.data.model.SearchResult;
import app.vpn.model.ProtocolPort;

import io.reactivex.functions.Function;

/**
 * Keeps the port, the only field a SearchResult holds.
 */
final class ProtocolPortMapper<T, R> implements Function<ProtocolPort, SearchResult> {
    
    public static final ProtocolPortMapper INSTANCE = new ProtocolPortMapper();

    @Override
    public final SearchResult apply(ProtocolPort it) {
        return new SearchResult(it.getPort());
    }
}
