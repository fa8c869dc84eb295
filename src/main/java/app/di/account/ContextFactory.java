package app.di.account;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the Context held by AppModule2 to the graph.
 */
public final class ContextFactory implements Provider<Context> {
    private final AppModule2 module;

    public ContextFactory(AppModule2 module) {
        this.module = module;
    }

    @Override 
    public Context get() {
        return proxyProvideContext(module);
    }

    public static ContextFactory create(AppModule2 module) {
        return new ContextFactory(module);
    }

    public static Context proxyProvideContext(AppModule2 instance) {
        Context result = instance.provideContext();
        // Fails fast if the module returns a null Context.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
