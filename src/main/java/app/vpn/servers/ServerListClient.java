package app.vpn.servers;

import com.cyvano.vpn.http.api.model.auth.ResponseError;
import com.cyvano.vpn.http.api.model.json.JsonServerList;

import javax.inject.Inject;

import app.http.ConfigurationSource;
import app.http.InterceptedFetcher;
import app.http.JsonParser;
import app.api.ApiService;
import app.sdk.vpn.api.client.error.ServerErrorFunction;
import app.pop.model.Server;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

import rx.Observable;

/**
 * Fetches the server list from the API through an authorized fetcher and maps it to Server items.
 */
public final class ServerListClient {

    private final ConfigurationSource<ApiService> configuration;
    private final InterceptedFetcher<ResponseError> authRequest;
    private final ServerErrorFunction serverErrorFunction;

    /**
     * @param getConfiguration Configuration source that has the URL end point config
     * @param authRequest Performs the authorized request
     * @param serverErrorFunction Extracts errors from the response
     */
    @Inject
    public ServerListClient(ConfigurationSource<ApiService> getConfiguration, InterceptedFetcher<ResponseError> authRequest, ServerErrorFunction serverErrorFunction) {
        Intrinsics.checkNotNullParameter(getConfiguration, "getConfiguration");
        Intrinsics.checkNotNullParameter(authRequest, "authRequest");
        Intrinsics.checkNotNullParameter(serverErrorFunction, "serverErrorFunction");
        this.configuration = getConfiguration;
        this.authRequest = authRequest;
        this.serverErrorFunction = serverErrorFunction;
    }

    /**
     * Builds the request from the configuration.
     *
     * This request is used for loading the server list
     *
     * @return A request
     */
    public final Observable<Request> buildRequest() {
        // A new request is built each time the configuration source emits, so the URL follows
        // configuration changes.
        Observable request = configuration.observe().map(ServerRequestBuilder.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(request, "getConfiguration.execute\u2026       .build()\n        }");
        return request;
    }

    /**
     * This is used to fetch the server list
     *
     * @return Fetched server list
     */
    public final Observable<Server> fetchServers() {
        // Errors in the response are mapped by serverErrorFunction before parsing; a body that is
        // not a JsonServerList fails the stream.
        Observable servers = this.authRequest.fetch(buildRequest(), this.serverErrorFunction)
                .flatMap(new JsonParser<>(JsonServerList.class))
                .flatMap(ServerListExtractor.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(servers, "authRequest.performAuthR\u2026jsonServerList.servers) }");
        return servers;
    }
}
