/*
 * OkHttp interceptor that sets a User-Agent on each outgoing request from the app name and version
 * given at construction. It then passes the rewritten request down the chain and returns the
 * response unchanged.
 */
package app.vpn.http;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AppUserAgentInterceptor implements Interceptor {
    private final String appName;
    private final String appVersionName;

    /**
     * @param appName        Application name
     * @param appVersionName Application version name
     */
    public AppUserAgentInterceptor(String appName, String appVersionName) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appVersionName, "appVersionName");
        this.appName = appName;
        this.appVersionName = appVersionName;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any User-Agent already on the request rather than adding a second one.
        // With appName "MyApp" and version "2.1", the value is "Android/MyApp/2.1".
        builder.header("User-Agent", "Android/" + this.appName + "/" + this.appVersionName);
        Response response = chain.proceed(builder.build());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(builder.build())");
        return response;
    }
}
