/*
 * Interceptor that adds X-Client and X-Client-Version headers, taken from the constructor values,
 * to each request. It then proceeds and returns the downstream response as is.
 */
package app.vpn.http;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ClientHeaderInterceptor implements Interceptor {

    private final String client;
    private final String clientVersion;

    public ClientHeaderInterceptor(String client, String clientVersion) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(clientVersion, "clientVersion");
        this.client = client;
        this.clientVersion = clientVersion;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends rather than replaces. If the caller or an earlier interceptor already
        // set X-Client, the request goes out carrying both values.
        builder.addHeader("X-Client", this.client);
        builder.addHeader("X-Client-Version", this.clientVersion);
        Response response = chain.proceed(builder.build());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(\n         \u2026       .build()\n        )");
        return response;
    }
}
