/*
 * Supplies AuthInfo to the graph. get() fetches the AuthStore from its provider and hands it, with
 * the held VpnSdkModule, to the static proxy. The proxy calls the module and throws a
 * NullPointerException on a null result; create() is a static wrapper around the constructor.
 */
package app.di.account;

import app.api.AuthInfo;
import app.prefs.AuthStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides AuthInfo built by VpnSdkModule.provideAuthInfo from the auth store.
 */
public final class AuthInfoFactory implements Provider<AuthInfo> {
    private final VpnSdkModule module;

    private final Provider<AuthStore> delegateProvider;

    public AuthInfoFactory(VpnSdkModule module, Provider<AuthStore> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override 
    public AuthInfo get() {
        // The store is fetched on each call, and this factory keeps no AuthInfo between calls.
        return proxyProvideAuthInfo(module, delegateProvider.get());
    }

    public static AuthInfoFactory create(VpnSdkModule module, Provider<AuthStore> delegateProvider) {
        return new AuthInfoFactory(module, delegateProvider);
    }

    public static AuthInfo proxyProvideAuthInfo(VpnSdkModule instance, AuthStore delegate) {
        AuthInfo result = instance.provideAuthInfo(delegate);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
