/*
 * Unwraps a parsed JsonServerList into a stream that emits each JsonServer in list order and then
 * completes. An empty list completes with no items. ServerListLoader uses it for the bundled
 * server file.
 */
package app.vpn.servers;

import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.vpn.http.api.model.json.JsonServerList;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import rx.functions.Func1;

final class ServersListExtractor<T, R> implements Func1<JsonServerList, Observable<? extends JsonServer>> {
    public static final ServersListExtractor INSTANCE = new ServersListExtractor();

    @Override
    public final Observable<? extends JsonServer> call(JsonServerList jsonServerList) {
        Intrinsics.checkNotNullExpressionValue(jsonServerList, "jsonServersList");
        return Observable.from(jsonServerList.getServers());
    }
}
