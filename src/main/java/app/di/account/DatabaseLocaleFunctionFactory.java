/*
 * Supplies DatabaseLocaleFunction. get() obtains LanguagePrefs from its provider and forwards it,
 * with the held module, to the static proxy, which calls provideDatabaseLocaleFunction and fails
 * on null. Unlike AuthInfoFactory and some other factories here, it has no static create(), so it
 * is built through its constructor.
 */
package app.di.account;

import app.vpn.update.DatabaseLocaleFunction;
import app.prefs.LanguagePrefs;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides DatabaseLocaleFunction from VpnSdkModule.provideDatabaseLocaleFunction using the language
 * preferences.
 */
public final class DatabaseLocaleFunctionFactory implements Provider<DatabaseLocaleFunction> {
    private final VpnSdkModule module;

    private final Provider<LanguagePrefs> preferencesProvider;

    public DatabaseLocaleFunctionFactory(VpnSdkModule module, Provider<LanguagePrefs> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public DatabaseLocaleFunction get() {
        // Preferences are fetched on each call, so every function built is preceded by a new
        // LanguagePrefs lookup.
        return proxyProvideDatabaseLocaleFunction(module, preferencesProvider.get());
    }

    public static DatabaseLocaleFunction proxyProvideDatabaseLocaleFunction(VpnSdkModule instance, LanguagePrefs preferences) {
        DatabaseLocaleFunction result = instance.provideDatabaseLocaleFunction(preferences);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
