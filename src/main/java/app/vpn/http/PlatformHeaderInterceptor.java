/*
 * Interceptor that tags each request with X-Platform "Android" and X-Platform-Version set to the
 * device API level, then returns the downstream response.
 */
package app.vpn.http;

import android.os.Build;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class PlatformHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("X-Platform", "Android");
        // SDK_INT is the integer API level, for example 30, and it is sent as the string "30".
        builder.addHeader("X-Platform-Version", String.valueOf(Build.VERSION.SDK_INT));
        Response response = chain.proceed(builder.build());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(\n         \u2026       .build()\n        )");
        return response;
    }
}
