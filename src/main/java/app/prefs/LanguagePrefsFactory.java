/*
 * Builds LanguagePrefs objects for dependency injection; get takes a SharedPreferences from the
 * wrapped provider and returns a new LanguagePrefs on every call, while newInstance builds one
 * directly from a given SharedPreferences.
 */
package app.prefs;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class LanguagePrefsFactory implements Provider {

    private final Provider<SharedPreferences> prefsProvider;

    public LanguagePrefsFactory(Provider<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static LanguagePrefsFactory create(Provider<SharedPreferences> prefsProvider) {
        return new LanguagePrefsFactory(prefsProvider);
    }

    public static LanguagePrefs newInstance(SharedPreferences prefs) {
        return new LanguagePrefs(prefs);
    }

    @Override
    public LanguagePrefs get() {
        return newInstance(prefsProvider.get());
    }
}
