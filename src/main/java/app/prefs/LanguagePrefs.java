/*
 * Stores the chosen language and country codes and a per-install random id in SharedPreferences.
 * The language and country getters default to the codes of Locale.US when nothing is saved, and
 * the id is created on its first read and saved for all later calls.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.api.DeviceInfo;

import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

public final class LanguagePrefs implements DeviceInfo {

    private final SharedPreferences prefs;

    @Inject
    public LanguagePrefs(final SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    @Override
    public String getLanguage() {
        String value = prefs.getString("vpn:language:key", Locale.US.getLanguage());
        // The null check covers the platform's nullable return so callers never see null.
        if (value == null) {
            value = "";
        }
        return value;
    }

    @Override
    public void setLanguage(final String value) {
        this.prefs.edit().putString("vpn:language:key", value).apply();
    }

    @Override
    public String getCountry() {
        String value = prefs.getString("vpn:language:country:key", Locale.US.getCountry());
        if (value == null) {
            value = "";
        }
        return value;
    }

    // Creates and stores a random id on first use.
    @Override
    public String getUuid() {
        String value = this.prefs.getString("vpn:uuid:key", null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            // Saved with apply, so later reads in this process return the same id even before the
            // disk write completes.
            this.prefs.edit().putString("vpn:uuid:key", value).apply();
        }
        return value;
    }

    @Override
    public void setCountry(final String value) {
        this.prefs.edit().putString("vpn:language:country:key", value).apply();
    }
}
