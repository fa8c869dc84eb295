package app.vpn.connection;

import java.util.List;

import app.vpn.model.VpnPop;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a pop list be flattened into single items; it returns the same list without copying.
 */
final class PopListMapper<T, R> implements Function<List<VpnPop>, Iterable<VpnPop>> {
    public static final PopListMapper INSTANCE = new PopListMapper();

    public final Iterable<VpnPop> toIterable(List<VpnPop> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        return list;
    }

    @Override
    public Iterable<VpnPop> apply(List<VpnPop> list) {
        // The toIterable result is discarded. Its only effect is the non-null check, so a null
        // list throws here.
        toIterable(list);
        return list;
    }
}
