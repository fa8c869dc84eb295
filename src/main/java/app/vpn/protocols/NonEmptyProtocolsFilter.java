/*
 * Maps an empty port list to an empty Maybe and passes any other list through unchanged, so
 * callers see a non-empty list or bare completion.
 */
package app.vpn.protocols;

import java.util.List;

import app.data.model.Port;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

final class NonEmptyProtocolsFilter<T, R> implements Function<List<Port>, MaybeSource<? extends List<? extends Port>>> {
    
    public static final NonEmptyProtocolsFilter INSTANCE = new NonEmptyProtocolsFilter();

    @Override
    public final MaybeSource<? extends List<Port>> apply(List<Port> it) {
        return it.isEmpty() ? Maybe.empty() : Maybe.just(it);
    }
}
