package app.vpn.protocols;

import java.util.List;

import app.client.common.domain.model.SearchResult;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/**
 * Only a non-empty result list is passed on as a value; an empty list takes the other branch.
 */
final class NonEmptyProtocolsFilter<T, R> implements Function<List<SearchResult>, MaybeSource<? extends List<? extends SearchResult>>> {
    
    public static final NonEmptyProtocolsFilter INSTANCE = new NonEmptyProtocolsFilter();

    @Override
    public final MaybeSource<? extends List<SearchResult>> apply(List<SearchResult> it) {
        return it.isEmpty() ? Maybe.empty() : Maybe.just(it);
    }
}
