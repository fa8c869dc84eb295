/*
 * Returns the given protocol list itself as an Iterable, so flattenAsObservable emits each
 * protocol port in order; apply delegates to flatten.
 */
package app.vpn.protocols;

import java.util.List;

import app.vpn.model.ProtocolPort;

import io.reactivex.functions.Function;

final class ProtocolListFlattener<T, R> implements Function<List<ProtocolPort>, Iterable<ProtocolPort>> {
    
    public static final ProtocolListFlattener INSTANCE = new ProtocolListFlattener();

    public final Iterable<ProtocolPort> flatten(List<ProtocolPort> it) {
        return it;
    }

    @Override
    public Iterable<ProtocolPort> apply(List<ProtocolPort> it) {
        return flatten(it);
    }
}
