/*
 * Builds GeoPrefs objects for dependency injection; get takes a SharedPreferences from the wrapped
 * provider and returns a new GeoPrefs on every call, while newInstance builds one directly from a
 * given SharedPreferences.
 */
package app.prefs;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class GeoPrefsFactory implements Provider {

    private final Provider<SharedPreferences> prefsProvider;

    public GeoPrefsFactory(Provider<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static GeoPrefsFactory create(Provider<SharedPreferences> prefsProvider) {
        return new GeoPrefsFactory(prefsProvider);
    }

    public static GeoPrefs newInstance(SharedPreferences prefs) {
        return new GeoPrefs(prefs);
    }

    @Override
    public GeoPrefs get() {
        return newInstance(prefsProvider.get());
    }
}
