package app.vpn.connection;

import java.util.List;

import app.vpn.model.Location2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a server list be flattened into single items; it returns the same list without copying.
 */
final class ServerListMapper<T, R> implements Function<List<Location2>, Iterable<Location2>> {
    public static final ServerListMapper INSTANCE = new ServerListMapper();

    public final Iterable<Location2> toIterable(List<Location2> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        return list;
    }

    @Override
    public Iterable<Location2> apply(List<Location2> list) {
        toIterable(list);
        return list;
    }
}
