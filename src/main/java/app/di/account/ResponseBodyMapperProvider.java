/*
 * Exposes VpnSdkModule.provideResponseBodyMapper both as a Provider and as a static method. Both
 * paths call the module on every use and throw NullPointerException on null. The component passes
 * the Provider to NetworkFetcherFactory in initialize and calls the static method directly in its
 * fetcher helpers.
 */
package app.di.account;

import app.http.ResponseBodyMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResponseBodyMapperProvider implements Provider<ResponseBodyMapper> {
    private final VpnSdkModule sdkModule;

    public ResponseBodyMapperProvider(VpnSdkModule sdkModule) {
        this.sdkModule = sdkModule;
    }

    public static ResponseBodyMapperProvider create(VpnSdkModule sdkModule) {
        return new ResponseBodyMapperProvider(sdkModule);
    }

    public static ResponseBodyMapper provideResponseBodyMapper(VpnSdkModule sdkModule) {
        ResponseBodyMapper responseBodyMapper = sdkModule.provideResponseBodyMapper();
        Preconditions.checkNotNull(responseBodyMapper, "Cannot return null from a non-@Nullable @Provides method");
        return responseBodyMapper;
    }

    @Override
    public ResponseBodyMapper get() {
        return provideResponseBodyMapper(this.sdkModule);
    }
}
