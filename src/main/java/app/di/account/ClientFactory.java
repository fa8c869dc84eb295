package app.di.account;

import app.api.AuthInfo;
import app.prefs.AuthStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides AuthInfo built by VpnSdkModule.provideAuthInfo from the auth store.
 */
public final class ClientFactory implements Provider<AuthInfo> {
    private final VpnSdkModule module;

    private final Provider<AuthStore> delegateProvider;

    public ClientFactory(VpnSdkModule module, Provider<AuthStore> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override 
    public AuthInfo get() {
        return proxyProvideClient(module, delegateProvider.get());
    }

    public static ClientFactory create(VpnSdkModule module, Provider<AuthStore> delegateProvider) {
        return new ClientFactory(module, delegateProvider);
    }

    public static AuthInfo proxyProvideClient(VpnSdkModule instance, AuthStore delegate) {
        AuthInfo result = instance.provideAuthInfo(delegate);
        // Fails fast if the module returns a null AuthInfo.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
