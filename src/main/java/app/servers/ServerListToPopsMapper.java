/*
 * Splits a list of SDK locations into an Observable that emits each element in list order and then
 * completes; an empty list completes at once.
 */
package app.servers;

import java.util.List;

import app.vpn.model.VpnPop;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

final class ServerListToPopsMapper<T, R> implements Function<List<? extends VpnPop>, ObservableSource<? extends VpnPop>> {
    
    public static final ServerListToPopsMapper INSTANCE = new ServerListToPopsMapper();

    @Override
    public final ObservableSource<? extends VpnPop> apply(List<? extends VpnPop> it) {
        return Observable.fromIterable(it);
    }
}
