/*
 * Builds AccountPrefs objects for dependency injection: get takes a SharedPreferences from the
 * wrapped provider and constructs a new AccountPrefs on every call, with no caching, while
 * newInstance builds one from a given SharedPreferences.
 */
package app.prefs;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class AccountPrefsFactory implements Provider {

    private final Provider<SharedPreferences> prefsProvider;

    public AccountPrefsFactory(Provider<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static AccountPrefsFactory create(Provider<SharedPreferences> prefsProvider) {
        return new AccountPrefsFactory(prefsProvider);
    }

    public static AccountPrefs newInstance(SharedPreferences prefs) {
        return new AccountPrefs(prefs);
    }

    @Override
    public AccountPrefs get() {
        return newInstance(prefsProvider.get());
    }
}
