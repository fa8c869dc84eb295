/*
 * Declares how the purchase-limits stack is built: a Retrofit PurchaseApi over an OkHttpClient
 * with header interceptors, wrapped by PurchaseLimitsClient as the ExternalPurchaseGateway, which
 * ExternalGatewayAdapter then wraps as the PurchaseHandler. Each @Provides method takes its inputs
 * as parameters, so the component resolves the chain in dependency order: SdkConfig, then
 * PurchaseApi, then the gateway, then the handler. provideGson has no scope and builds a new Gson
 * on every call.
 */
package app.di.account;

import app.api.AuthInfo;
import app.vpn.http.AppUserAgentInterceptor;
import app.vpn.http.ClientHeaderInterceptor;
import app.vpn.http.PlatformHeaderInterceptor;
import vpn.sdk.config.SdkConfig;
import app.purchase.api.PurchaseApi;
import app.purchase.client.PurchaseLimitsClient;
import app.gateway.api.ExternalPurchaseGateway;
import app.gateway.impl.ExternalGatewayAdapter;
import app.gateway.impl.PurchaseHandler;
import com.google.gson.Gson;
import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public final class AppModule {
    @Provides
    public final Gson provideGson() {
        return new Gson();
    }

    @Provides
    public final ExternalPurchaseGateway provideUserLimitsRepository(PurchaseApi userLimitsDataSource,
                                                                 Gson gson,
                                                                 AuthInfo authInfo,
                                                                 SdkConfig config) {
        // The limits endpoint is read from the config at construction time, so later config changes
        // do not reach this client.
        return new PurchaseLimitsClient(userLimitsDataSource,
                config.getApiLimitsEndpoint(),
                authInfo,
                gson);
    }

    @Provides
    public final PurchaseApi provideUserLimitsDataSource(SdkConfig config) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        AppUserAgentInterceptor appUserAgentInterceptor = new AppUserAgentInterceptor(config.getAccountName(), config.getVersion());

        // Application interceptors run in the order they are added, so the user-agent, client and
        // platform headers are already on the request when the logging interceptor sees it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(appUserAgentInterceptor)
                .addInterceptor(new ClientHeaderInterceptor(config.getAccountName(), config.getVersion()))
                .addInterceptor(new PlatformHeaderInterceptor())
                .addInterceptor(loggingInterceptor).build();
        // The client holds this same interceptor object, so setting its level after build still
        // takes effect; with NONE it logs nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);

        // The API host is a format string; its placeholder is filled with the root path
        retrofitBuilder.baseUrl(String.format(config.getApiHost(), "/"));
        // GsonConverterFactory.create() uses its own default Gson, not the instance from
        // provideGson.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(PurchaseApi.class);
    }

    @Provides
    public final PurchaseHandler provideUserLimitsUseCase(ExternalPurchaseGateway externalUserLimitsGateway) {
        return new ExternalGatewayAdapter(externalUserLimitsGateway);
    }
}
