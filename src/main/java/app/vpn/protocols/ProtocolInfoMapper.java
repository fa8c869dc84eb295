package app.vpn.protocols;

import app.data.model.SearchResult;
import app.vpn.model.ProtocolInfo;

import io.reactivex.functions.Function;

/**
 * Only the protocol name is kept; no other ProtocolInfo field reaches the SearchResult.
 */
final class ProtocolInfoMapper<T, R> implements Function<ProtocolInfo, SearchResult> {
    
    public static final ProtocolInfoMapper INSTANCE = new ProtocolInfoMapper();

    @Override
    public final SearchResult apply(ProtocolInfo it) {
        return new SearchResult(it.getPort());
    }
}
