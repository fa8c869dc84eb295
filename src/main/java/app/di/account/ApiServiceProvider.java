/*
 * Exposes VpnSdkModule.provideApiService as a javax.inject.Provider. Both get() and the static
 * method call the module on every use and throw NullPointerException if it returns null. The
 * component wraps this provider in DoubleCheck, which makes the ApiService one instance per
 * component.
 */
package app.di.account;

import app.api.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceProvider implements Provider<ApiService> {
    private final VpnSdkModule sdkModule;

    public ApiServiceProvider(VpnSdkModule sdkModule) {
        this.sdkModule = sdkModule;
    }

    public static ApiServiceProvider create(VpnSdkModule sdkModule) {
        return new ApiServiceProvider(sdkModule);
    }

    public static ApiService provideApiService(VpnSdkModule sdkModule) {
        ApiService configuration = sdkModule.provideApiService();
        Preconditions.checkNotNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
        return configuration;
    }

    @Override
    public ApiService get() {
        return provideApiService(this.sdkModule);
    }
}
