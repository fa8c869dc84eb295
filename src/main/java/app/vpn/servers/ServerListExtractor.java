package app.vpn.servers;

import com.cyvano.vpn.http.api.model.json.JsonServerList;

import app.pop.model.Server;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import rx.Observable;

/**
 * Emits each server from the parsed list as its own item; an empty list completes without
 * emitting.
 */
final class ServerListExtractor<T, R> implements Func1<JsonServerList, Observable<? extends Server>> {
    public static final ServerListExtractor INSTANCE = new ServerListExtractor();

    /**
     * Extracts the server list from the JSON server list.
     *
     * @param jsonServerList Holds the server list
     * @return A stream that contains the servers
     */
    @Override
    public final Observable<? extends Server> call(JsonServerList jsonServerList) {
        Intrinsics.checkNotNullExpressionValue(jsonServerList, "jsonServerList");
        return Observable.from(jsonServerList.getServers());

    }
}
