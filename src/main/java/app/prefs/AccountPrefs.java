/*
 * Reads and writes account fields (email, status, type, subscription end, user id, remember-me
 * flag) as single SharedPreferences entries under "vpn:account:" keys. Each getter falls back to
 * zero, false or an empty string when its key is absent. Each setter opens its own editor and
 * calls apply, so the new value is visible to readers at once while the disk write happens in the
 * background.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.api.ConnectionMonitor;

import javax.inject.Inject;

public final class AccountPrefs implements ConnectionMonitor {

    private final SharedPreferences prefs;

    @Inject
    public AccountPrefs(final SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    @Override
    public int getAccountStatus() {
        return this.prefs.getInt("vpn:account:account_status", 0);
    }

    @Override
    public int getAccountType() {
        return this.prefs.getInt("vpn:account:account_type", 0);
    }

    @Override
    public void setAccountType(final int value) {
        this.prefs.edit().putInt("vpn:account:account_type", value).apply();
    }

    /**
     * Resets email, status, type and subscription end to their getter defaults; the user id and
     * remember-me entries are left as they are.
     */
    @Override
    public void clear() {
        this.setEmail("");
        this.setAccountStatus(0);
        this.setAccountType(0);
        this.setSubscriptionEnd(0L);
    }

    @Override
    public void setEmail(final String value) {
        this.prefs.edit().putString("vpn:account:account_email", value).apply();
    }

    @Override
    public long getSubscriptionEnd() {
        return this.prefs.getLong("vpn:account:subscription_end", 0L);
    }

    @Override
    public String getEmail() {
        final String string = this.prefs.getString("vpn:account:account_email", "");
        // Guards the platform's nullable return so callers always get a non-null string.
        return (string != null) ? string : "";
    }

    @Override
    public boolean isRememberMe() {
        return this.prefs.getBoolean("vpn:account:remember_me", false);
    }

    @Override
    public void setAccountStatus(final int value) {
        this.prefs.edit().putInt("vpn:account:account_status", value).apply();
    }

    @Override
    public void setSubscriptionEnd(final long value) {
        this.prefs.edit().putLong("vpn:account:subscription_end", value).apply();
    }

    @Override
    public void setUserId(final long value) {
        this.prefs.edit().putLong("vpn:account:user_id", value).apply();
    }
}
