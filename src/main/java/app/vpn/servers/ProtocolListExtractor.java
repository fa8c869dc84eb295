package app.vpn.servers;

import com.cyvano.vpn.http.api.model.json.JsonProtocolList;

import app.pop.model.Protocol;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import rx.Observable;

/**
 * Emits each protocol from the parsed list as its own item; an empty list completes without
 * emitting.
 */
final class ProtocolListExtractor<T, R> implements Func1<JsonProtocolList, Observable<? extends Protocol>> {
    public static final ProtocolListExtractor INSTANCE = new ProtocolListExtractor();

    /**
     * Extracts the protocol list from the JSON protocol list.
     *
     * @param jsonProtocolList Holds the protocol list
     * @return A stream that contains the protocols
     */
    @Override
    public final Observable<? extends Protocol> call(JsonProtocolList jsonProtocolList) {
        Intrinsics.checkNotNullExpressionValue(jsonProtocolList, "jsonProtocolList");
        return Observable.from(jsonProtocolList.getProtocols());

    }
}
