/*
 * Supplies NetworkStateProvider. get() resolves a Context from its provider, then passes it, with
 * the held VpnSdkModule, to the static proxy, which calls provideNetworkState and throws on null.
 * The factory keeps no state beyond the module and the Context provider, so each get() builds
 * through the module afresh.
 */
package app.di.account;

import android.content.Context;
import app.network.NetworkStateProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides NetworkStateProvider built from the Context by VpnSdkModule.provideNetworkState.
 */
public final class NetworkStateFactory implements Provider<NetworkStateProvider> {
    private final VpnSdkModule module;

    /**
     * Held as a Provider so the Context is obtained only when a NetworkStateProvider is requested.
     */
    private final Provider<Context> delegateProvider;

    public NetworkStateFactory(VpnSdkModule module, Provider<Context> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override 
    public NetworkStateProvider get() {
        return proxyProvideNetworkState(module, delegateProvider.get());
    }

    public static NetworkStateFactory create(VpnSdkModule module, Provider<Context> delegateProvider) {
        return new NetworkStateFactory(module, delegateProvider);
    }

    public static NetworkStateProvider proxyProvideNetworkState(VpnSdkModule instance, Context delegate) {
        NetworkStateProvider result = instance.provideNetworkState(delegate);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
