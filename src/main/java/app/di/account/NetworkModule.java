/*
 * Dagger module that builds the WireGuardApi Retrofit service. The account name and version from
 * SdkConfig feed the user-agent and client-header interceptors. The connection endpoint and the
 * mirror settings come from ApiService. A new OkHttpClient and Retrofit instance are built on
 * every call.
 */
package app.di.account;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import app.api.ApiService;
import app.vpn.http.AppUserAgentInterceptor;
import app.vpn.http.ClientHeaderInterceptor;
import app.vpn.http.LoggingInterceptor;
import app.vpn.http.PlatformHeaderInterceptor;
import app.api.service.WireGuardApi;
import vpn.sdk.config.SdkConfig;
import app.vpn.mirror.HttpUrlMirrorsKt;
import app.network.mirror.MirrorInterceptor;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public final class NetworkModule {
    @Provides
    public final WireGuardApi provideWireGuardApi(ApiService configuration, SdkConfig sdkConfig) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        // Passes 10 seconds to readTimeout.
        clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
        // Application interceptors run in the order added, so the mirror interceptor, which is
        // added last, sees each request after all header interceptors have run.
        clientBuilder.addInterceptor(new AppUserAgentInterceptor(sdkConfig.getAccountName(), sdkConfig.getVersion()));
        clientBuilder.addInterceptor(new LoggingInterceptor());
        // Level NONE keeps this logger silent.
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.addInterceptor(new ClientHeaderInterceptor(sdkConfig.getAccountName(), sdkConfig.getVersion()));
        clientBuilder.addInterceptor(new PlatformHeaderInterceptor());
        // Mirror URLs and the codes that stop the retries both come from the WireGuard mirror
        // configuration.
        clientBuilder.addInterceptor(new MirrorInterceptor(HttpUrlMirrorsKt.toMirrorUrls(configuration.getApiWireGuardMirrorsConfiguration()), configuration.getApiWireGuardMirrorsConfiguration().getHttpBreakingCodes()));
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        // Retrofit rejects a base URL whose path does not end in a slash, so a bad endpoint fails
        // here.
        retrofitBuilder.baseUrl(configuration.getApiWireGuardConnectionEndpoint());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        // This is the RxJava 1 adapter, unlike the RxJava 2 adapter in AccountModule, so
        // WireGuardApi methods must return types this adapter supports.
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        WireGuardApi api = retrofitBuilder.build().create(WireGuardApi.class);
        // Fails at once if create returns null; the string is only the diagnostic message.
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(\n       \u2026int::class.java\n        )");
        return api;
    }
}
