/*
 * Unwraps a parsed JsonProtocolList into a stream that emits each JsonProtocol in list order and
 * then completes. An empty list completes with no items. ServerListLoader uses it for the bundled
 * protocol file.
 */
package app.vpn.servers;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonProtocolList;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import rx.functions.Func1;

final class ProtocolsListExtractor<T, R> implements Func1<JsonProtocolList, Observable<? extends JsonProtocol>> {
    public static final ProtocolsListExtractor INSTANCE = new ProtocolsListExtractor();

    @Override
    public final Observable<? extends JsonProtocol> call(JsonProtocolList jsonProtocolList) {
        Intrinsics.checkNotNullExpressionValue(jsonProtocolList, "jsonProtocolList");
        return Observable.from(jsonProtocolList.getProtocols());
    }
}
