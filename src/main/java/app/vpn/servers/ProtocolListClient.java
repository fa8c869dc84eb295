/*
 * Fetches the protocol list from the API. Each ApiService configuration emitted by the source
 * becomes a request through ProtocolRequestBuilder. That request goes to the InterceptedFetcher
 * along with ProtocolErrorFunction. The response is parsed into a JsonProtocolList and flattened
 * into individual Protocol items.
 */
package app.vpn.servers;

import com.cyvano.vpn.http.api.model.auth.ResponseError;
import com.cyvano.vpn.http.api.model.json.JsonProtocolList;

import javax.inject.Inject;

import app.http.ConfigurationSource;
import app.http.InterceptedFetcher;
import app.http.JsonParser;
import app.api.ApiService;
import app.sdk.vpn.api.client.error.ProtocolErrorFunction;
import app.pop.model.Protocol;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

import rx.Observable;

public final class ProtocolListClient {
    private final ConfigurationSource<ApiService> configuration;
    private final InterceptedFetcher<ResponseError> authRequest;
    private final ProtocolErrorFunction protocolErrorFunction;

    @Inject
    public ProtocolListClient(ConfigurationSource<ApiService> getConfiguration, InterceptedFetcher<ResponseError> authRequest, ProtocolErrorFunction protocolErrorFunction) {
        Intrinsics.checkNotNullParameter(getConfiguration, "getConfiguration");
        Intrinsics.checkNotNullParameter(authRequest, "authRequest");
        Intrinsics.checkNotNullParameter(protocolErrorFunction, "protocolErrorFunction");
        this.configuration = getConfiguration;
        this.authRequest = authRequest;
        this.protocolErrorFunction = protocolErrorFunction;
    }

    /**
     * map turns every configuration emitted by observe() into its own Request. If the source emits
     * several configurations, several requests flow downstream.
     */
    public final Observable<Request> buildRequest() {
        Observable request = configuration.observe().map(ProtocolRequestBuilder.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(request, "getConfiguration.execute\u2026       .build()\n        }");
        return request;
    }

    public final Observable<Protocol> fetchProtocols() {
        // The steps run in order: fetch, then JsonParser turns the response into a
        // JsonProtocolList, then ProtocolListExtractor emits each protocol separately. Subscribers
        // receive Protocol items one by one rather than a single list.
        Observable protocols = this.authRequest.fetch(buildRequest(), this.protocolErrorFunction)
                .flatMap(new JsonParser<>(JsonProtocolList.class))
                .flatMap(ProtocolListExtractor.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(protocols, "authRequest.performAuthR\u2026ProtocolList.protocols) }");
        return protocols;
    }
}
