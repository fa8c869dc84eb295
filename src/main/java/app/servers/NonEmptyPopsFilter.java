/*
 * Turns an empty server location list into an empty Maybe and wraps any other list unchanged, so
 * subscribers get either a non-empty list or plain completion.
 */
package app.servers;

import java.util.List;

import app.data.model.ServerLocation;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

final class NonEmptyPopsFilter<T, R> implements Function<List<ServerLocation>, MaybeSource<? extends List<? extends ServerLocation>>> {
    
    public static final NonEmptyPopsFilter INSTANCE = new NonEmptyPopsFilter();

    @Override
    public final MaybeSource<? extends List<ServerLocation>> apply(List<ServerLocation> it) {
        return it.isEmpty() ? Maybe.empty() : Maybe.just(it);
    }
}
