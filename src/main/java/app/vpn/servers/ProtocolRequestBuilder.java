/*
 * Maps an ApiService configuration to a GET request for the protocol-list endpoint, tagged with
 * API version 3.1.
 */
package app.vpn.servers;

import app.api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

import rx.functions.Func1;

final class ProtocolRequestBuilder<T, R> implements Func1<ApiService, Request> {
    public static final ProtocolRequestBuilder INSTANCE = new ProtocolRequestBuilder();

    @Override
    public final Request call(ApiService config) {
        // getApiHost() is used as the format string, with the endpoint as its argument. For
        // example, host template "h/%s" and endpoint "protocols" give "h/protocols".
        String url = String.format(config.getApiHost(), config.getApiProtocolListEndpoint());
        Intrinsics.checkNotNullExpressionValue(url, "java.lang.String.format(format, *args)");
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.addHeader("X-API-VERSION", "3.1");
        return builder.build();
    }
}
