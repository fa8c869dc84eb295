/*
 * Supplies Gson to the graph by calling AppModule.provideGson through a static proxy that rejects
 * null; that method builds a new Gson each time, so every get() returns a distinct instance.
 */
package app.di.account;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonFactory implements Provider<Gson> {
    private final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return proxyProvideGson(module);
    }

    public static Gson proxyProvideGson(AppModule instance) {
        Gson result = instance.provideGson();
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
