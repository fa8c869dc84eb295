package app.vpn.servers;

import java.util.Arrays;

import app.api.ApiService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import okhttp3.Request;

import rx.functions.Func1;

/**
 * Builds the protocols request from the configured URL format and endpoint.
 */
final class ProtocolRequestBuilder<T, R> implements Func1<ApiService, Request> {
    public static final ProtocolRequestBuilder INSTANCE = new ProtocolRequestBuilder();

    @Override
    public final Request call(ApiService config) {
        StringCompanionObject unit = StringCompanionObject.INSTANCE;
        String url = String.format(config.getApiHost(), Arrays.copyOf(new Object[]{config.getApiProtocolListEndpoint()}, 1));
        Intrinsics.checkNotNullExpressionValue(url, "java.lang.String.format(format, *args)");
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // Every protocol request carries API version 3.1.
        builder.addHeader("X-API-VERSION", "3.1");
        return builder.build();
    }
}
