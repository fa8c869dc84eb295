/*
 * Hands the graph the Context returned by VpnSdkModule.provideContext, through a static proxy that
 * throws a NullPointerException if that Context is null.
 */
package app.di.account;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the Context held by VpnSdkModule to the graph.
 */
public final class ContextFactory implements Provider<Context> {
    private final VpnSdkModule module;

    public ContextFactory(VpnSdkModule module) {
        this.module = module;
    }

    @Override 
    public Context get() {
        // No dependency lookup is needed; every call goes straight to the module.
        return proxyProvideContext(module);
    }

    public static ContextFactory create(VpnSdkModule module) {
        return new ContextFactory(module);
    }

    public static Context proxyProvideContext(VpnSdkModule instance) {
        Context result = instance.provideContext();
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
