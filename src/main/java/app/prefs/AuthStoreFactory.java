/*
 * Supplies AuthStore instances for dependency injection by taking a Context and a
 * SharedPreferences from the wrapped providers. Every get call builds a new AuthStore, and because
 * its constructor calls migrate, each instance checks the stored version again.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class AuthStoreFactory implements Provider {

    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> prefsProvider;

    public AuthStoreFactory(Provider<Context> contextProvider, Provider<SharedPreferences> prefsProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    public static AuthStoreFactory create(Provider<Context> contextProvider, Provider<SharedPreferences> prefsProvider) {
        return new AuthStoreFactory(contextProvider, prefsProvider);
    }

    public static AuthStore newInstance(Context ctx, SharedPreferences prefs) {
        return new AuthStore(ctx,prefs);
    }

    @Override
    public AuthStore get() {
        return newInstance(contextProvider.get(), prefsProvider.get());
    }
}
