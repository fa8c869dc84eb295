package app.vpn.http;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the User-Agent on every request, e.g. "MyApp" and "2.0" give "Android/MyApp/2.0".
 */
public final class AppUserAgentInterceptor implements Interceptor {
    private final String appName;
    private final String appVersionName;

    /**
     * @param appName        Application name
     * @param appVersionName Application version name
     */
    public AppUserAgentInterceptor(String appName, String appVersionName) {
        Intrinsics.e(appName, "appName");
        Intrinsics.e(appVersionName, "appVersionName");
        this.appName = appName;
        this.appVersionName = appVersionName;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.e(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();
        // This replaces any User-Agent already on the request rather than adding a second one.
        builder.d("User-Agent", "Android/" + this.appName + "/" + this.appVersionName);
        Response response = chain.proceed(builder.build());
        Intrinsics.d(response, "chain.proceed(builder.build())");
        return response;
    }
}
