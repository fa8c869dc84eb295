/*
 * Loads protocol and server lists from JSON files bundled as raw app resources instead of the
 * network. Each method wraps the context's Resources in an Observable and opens the raw file
 * through a resource mapper. It then parses the file with JsonParser and emits the entries one at
 * a time. The two methods share no state and can be called in any order.
 */
package app.vpn.servers;

import android.content.Context;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonProtocolList;
import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.vpn.http.api.model.json.JsonServerList;

import app.http.JsonParser;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class ServerListLoader {

    public final Observable<JsonProtocol> loadProtocols(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");


        // Resources are looked up when the method is called. The raw file is opened and parsed
        // only once the returned Observable is subscribed, and again on each new subscription.
        Observable protocols = Observable.just(context.getResources())
                .map(ProtocolsResourceMapper.INSTANCE)
                .flatMap(new JsonParser<>(JsonProtocolList.class))
                .flatMap(ProtocolsListExtractor.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(protocols, "Observable.just<Resource\u2026ProtocolList.protocols) }");
        return protocols;
    }

    public final Observable<JsonServer> loadServers(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Observable servers = Observable.just(context.getResources())
                .map(ServersResourceMapper.INSTANCE)
                .flatMap(new JsonParser<>(JsonServerList.class))
                .flatMap(ServersListExtractor.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(servers, "Observable.just<Resource\u2026sonServersList.servers) }");
        return servers;
    }
}
