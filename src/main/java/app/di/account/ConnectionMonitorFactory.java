/*
 * Supplies ConnectionMonitor. get() reads AccountPrefs from its provider and passes it, with the
 * held VpnSdkModule, to the static proxy, which calls provideConnectionMonitor and checks the
 * result. The factory caches nothing, so each request triggers a new prefs lookup and a new module
 * call.
 */
package app.di.account;

import app.api.ConnectionMonitor;
import app.prefs.AccountPrefs;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ConnectionMonitor from AccountPrefs through VpnSdkModule.provideConnectionMonitor.
 */
public final class ConnectionMonitorFactory implements Provider<ConnectionMonitor> {
    private final VpnSdkModule module;

    /**
     * Held as a Provider so AccountPrefs is obtained only when get() runs, not when the factory is
     * built.
     */
    private final Provider<AccountPrefs> delegateProvider;

    public ConnectionMonitorFactory(VpnSdkModule module, Provider<AccountPrefs> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override 
    public ConnectionMonitor get() {
        return proxyProvideConnectionMonitor(module, delegateProvider.get());
    }

    public static ConnectionMonitorFactory create(VpnSdkModule module, Provider<AccountPrefs> delegateProvider) {
        return new ConnectionMonitorFactory(module, delegateProvider);
    }

    public static ConnectionMonitor proxyProvideConnectionMonitor(VpnSdkModule instance, AccountPrefs delegate) {
        ConnectionMonitor result = instance.provideConnectionMonitor(delegate);
        // Fails fast if provideConnectionMonitor returns null.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
