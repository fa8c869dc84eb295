/*
 * Maps an ApiService configuration to a GET request for the server-list endpoint, with an API
 * version 3.1 header.
 */
package app.vpn.servers;

import app.api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

import rx.functions.Func1;

final class ServerRequestBuilder<T, R> implements Func1<ApiService, Request> {
    public static final ServerRequestBuilder INSTANCE = new ServerRequestBuilder();

    @Override
    public final Request call(ApiService config) {
        String url = String.format(config.getApiHost(), config.getApiServerListEndpoint());
        Intrinsics.checkNotNullExpressionValue(url, "java.lang.String.format(format, *args)");
        Request.Builder builder = new Request.Builder();
        // The query is appended after formatting. For example, "h/servers" becomes
        // "h/servers?simple_type=true".
        builder.url(url + "?simple_type=true");
        builder.addHeader("X-API-VERSION", "3.1");
        return builder.build();
    }
}
