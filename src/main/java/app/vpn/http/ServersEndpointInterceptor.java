/*
 * Interceptor that gives calls to one configured endpoint a 40-second read timeout. All other
 * requests proceed with the chain's existing timeouts.
 */
package app.vpn.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ServersEndpointInterceptor implements Interceptor {

    private final String serversEndpoint;

    public ServersEndpointInterceptor(String serversEndpoint) {
        Intrinsics.checkNotNullParameter(serversEndpoint, "serversEndpoint");
        this.serversEndpoint = serversEndpoint;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // requests to the servers endpoint run with a 40 second timeout
        if (String.valueOf(chain.request().url()).contains(this.serversEndpoint)) {
            // withReadTimeout returns a chain whose timeout applies to this call only. The request
            // is passed on unchanged, and other calls are unaffected.
            Response response = chain.withReadTimeout(40, TimeUnit.SECONDS).proceed(chain.request());
            Intrinsics.checkNotNullExpressionValue(response, "serversChain.proceed(chain.request())");
            return response;
        }
        Response response = chain.proceed(chain.request());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(chain.request())");
        return response;
    }
}
