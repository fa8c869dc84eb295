package app.servers;

import java.util.List;

import app.vpn.model.Location2;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Splits the SDK location list so that each location can be mapped on its own.
 */
final class ServerListToPopsMapper<T, R> implements Function<List<? extends Location2>, ObservableSource<? extends Location2>> {
    
    public static final ServerListToPopsMapper INSTANCE = new ServerListToPopsMapper();

    @Override
    public final ObservableSource<? extends Location2> apply(List<? extends Location2> it) {
        return Observable.fromIterable(it);
    }
}
