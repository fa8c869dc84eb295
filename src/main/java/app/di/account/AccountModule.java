/*
 * Dagger module for account creation. It builds a Retrofit data source from SdkConfig and wraps
 * that data source with Gson in AccountCreationRepositoryImpl to serve as the gateway. It stores
 * device info through SharedPreferences and combines the gateway, TV flag and repository into
 * AccountCreationUseCaseImpl. Each method creates a new object per call and caches nothing. Every
 * reference parameter is checked with Kotlin's Intrinsics, so a null argument fails before any
 * work starts.
 */
package app.di.account;

import android.content.SharedPreferences;

import app.account.repository.AccountCreationRepositoryImpl;
import app.account.signing.RequestSigningInterceptor;
import app.account.storage.SharedPreferencesDeviceInfoRepository;
import app.core.vpn.sdk.account.creation.data.remote.AccountCreationDataSource;
import app.account.contract.DeviceInfoRepository;
import app.account.config.AccountCreationConfiguration;
import app.core.vpn.sdk.account.creation.domain.gateway.ExternalAccountCreationGateway;
import app.account.usecase.AccountCreationUseCase;
import app.account.usecase.AccountCreationUseCaseImpl;
import vpn.sdk.config.SdkConfig;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public final class AccountModule {
    /**
     * Builds a fresh OkHttpClient and Retrofit instance on every call, so repeated calls get
     * separate connection pools. Both the API key and the base URL come from the account-creation
     * part of SdkConfig.
     */
    @Provides
    public final AccountCreationDataSource provideAccountCreationDataSource(SdkConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        AccountCreationConfiguration accountCreationConfiguration = config.getAccountCreationConfiguration();
        RequestSigningInterceptor signingInterceptor = new RequestSigningInterceptor(accountCreationConfiguration.getApiKey());
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE nothing is logged. Application interceptors run in the order added, so if
        // the level is raised, the logged request is the one seen before the signing interceptor
        // runs.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.addInterceptor(signingInterceptor);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        // Retrofit rejects a base URL whose path does not end in a slash, so a bad configured
        // value fails here rather than on the first request.
        retrofitBuilder.baseUrl(accountCreationConfiguration.getBaseUrl());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // The proxy's methods must return types the RxJava 2 adapter can wrap and bodies Gson can
        // convert, otherwise Retrofit fails when such a method is first used.
        AccountCreationDataSource dataSource = retrofitBuilder.build().create(AccountCreationDataSource.class);
        Intrinsics.checkNotNullExpressionValue(dataSource, "retrofit.create(AccountC\u2026onDataSource::class.java)");
        return dataSource;
    }

    /**
     * The component supplies the named boolean from VpnSdkModule.provideIsDeviceTv.
     */
    @Provides
    public final AccountCreationUseCase provideAccountCreationUseCase(ExternalAccountCreationGateway externalAccountCreationGateway, @Named("IS_DEVICE_TV_PROPERTY") boolean isDeviceTv, DeviceInfoRepository deviceInfoRepository) {
        Intrinsics.checkNotNullParameter(externalAccountCreationGateway, "externalAccountCreationGateway");
        Intrinsics.checkNotNullParameter(deviceInfoRepository, "deviceInfoRepository");
        return new AccountCreationUseCaseImpl(externalAccountCreationGateway, isDeviceTv, deviceInfoRepository);
    }

    @Provides
    public final DeviceInfoRepository provideDeviceInfoRepository(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        return new SharedPreferencesDeviceInfoRepository(sharedPreferences);
    }

    @Provides
    public final ExternalAccountCreationGateway provideAccountCreationGateway(AccountCreationDataSource accountCreationDataSource, Gson gson) {
        Intrinsics.checkNotNullParameter(accountCreationDataSource, "accountCreationDataSource");
        Intrinsics.checkNotNullParameter(gson, "gson");
        return new AccountCreationRepositoryImpl(accountCreationDataSource, gson);
    }
}
