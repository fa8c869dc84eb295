package app.vpn.servers;

import android.content.Context;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonProtocolList;
import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.vpn.http.api.model.json.JsonServerList;

import app.http.JsonParser;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

/**
 * Builds protocol and server lists from raw resources bundled with the app, so no network call is
 * made.
 */
public final class ServerListLoader {

    public final Observable<JsonProtocol> loadProtocols(Context context) {
        Intrinsics.e(context, "context");


        // One resource is opened per subscription; parsing fails the stream if the JSON does not
        // match JsonProtocolList, and an empty list completes with no items.
        Observable protocols = Observable.just(context.getResources())
                .A(ProtocolsResourceMapper.INSTANCE)
                .r(new JsonParser<>(JsonProtocolList.class))
                .r(ProtocolsListExtractor.INSTANCE);
        Intrinsics.d(protocols, "Observable.just<Resource\u2026ProtocolList.protocols) }");
        return protocols;
    }

    public final Observable<JsonServer> loadServers(Context context) {
        Intrinsics.e(context, "context");

        // Same pipeline as loadProtocols, reading the servers resource and emitting each
        // JsonServer.
        Observable servers = Observable.just(context.getResources())
                .A(ServersResourceMapper.INSTANCE)
                .r(new JsonParser<>(JsonServerList.class))
                .r(ServersListExtractor.INSTANCE);
        Intrinsics.d(servers, "Observable.just<Resource\u2026sonServersList.servers) }");
        return servers;
    }
}
