package app.di.account;

import app.api.ConnectionMonitor;
import app.prefs.AccountPrefs;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ConnectionMonitor from AccountPrefs through VpnSdkModule.provideConnectionMonitor.
 */
public final class AuthFactory implements Provider<ConnectionMonitor> {
    private final VpnSdkModule module;

    private final Provider<AccountPrefs> delegateProvider;

    public AuthFactory(VpnSdkModule module, Provider<AccountPrefs> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override 
    public ConnectionMonitor get() {
        return proxyProvideAuth(module, delegateProvider.get());
    }

    /**
     * Static factory equivalent to the constructor, used when wiring the graph.
     */
    public static AuthFactory create(VpnSdkModule module, Provider<AccountPrefs> delegateProvider) {
        return new AuthFactory(module, delegateProvider);
    }

    public static ConnectionMonitor proxyProvideAuth(VpnSdkModule instance, AccountPrefs delegate) {
        ConnectionMonitor result = instance.provideConnectionMonitor(delegate);
        // Fails fast if provideConnectionMonitor returns null.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
