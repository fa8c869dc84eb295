/*
 * Supplies the OkHttpClient. get() resolves ApiService from its provider and passes it, with the
 * held VpnSdkModule, to the static proxy, which calls provideOkHttpClient and throws a
 * NullPointerException on a null result.
 */
package app.di.account;

import app.api.ApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Provides an OkHttpClient built by VpnSdkModule from the ApiService.
 */
public final class HttpClientFactory implements Provider<OkHttpClient> {
    private final VpnSdkModule module;

    private final Provider<ApiService> delegateProvider;

    public HttpClientFactory(VpnSdkModule module, Provider<ApiService> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override 
    public OkHttpClient get() {
        return proxyProvideHttpClient(module, delegateProvider.get());
    }

    public static HttpClientFactory create(VpnSdkModule module, Provider<ApiService> delegateProvider) {
        return new HttpClientFactory(module, delegateProvider);
    }

    /**
     * Static, so the same null-checked construction can be reached without a factory instance,
     * given the module and an ApiService.
     */
    public static OkHttpClient proxyProvideHttpClient(VpnSdkModule instance, ApiService delegate) {
        OkHttpClient result = instance.provideOkHttpClient(delegate);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
