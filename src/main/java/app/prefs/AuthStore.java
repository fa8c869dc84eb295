/*
 * Persists login state in SharedPreferences: tokens, expiry times and user id as plain entries,
 * and two pairs of credentials (username/password and user_name/user_password) encrypted through
 * AesCipher on write and decrypted on read. The constructor registers two migrations with
 * StoreBase and then calls migrate, which either runs initialize for a store with no saved version
 * or runs the migrations still pending. Setters share putValue, which writes with apply, while
 * null credentials go through remove2, which commits synchronously. clearAll resets every entry to
 * its getter default and is also called by EncryptionMigration after a key reset.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.AuthInfo;
import app.log.Log.Logger;

import com.vallazo.nativencrkeyption.AesCipher;
import com.vallazo.nativencrkeyption.KeyGenerator;

import javax.crypto.BadPaddingException;
import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;

public final class AuthStore extends StoreBase implements AuthInfo {

    private final Context context;
    private final SharedPreferences prefs2;

    @Inject
    public AuthStore(Context context, SharedPreferences sharedPreferences) {
        // The version is kept under "auth:store_version"; migrations must be added before migrate
        // runs, and their list order fixes their version numbers, so NullStringMigration is
        // version 0 and EncryptionMigration version 1.
        super("auth:store_version", sharedPreferences);
        this.context = context;
        this.prefs2 = sharedPreferences;
        this.addMigration(new NullStringMigration(sharedPreferences, this));
        this.addMigration(new EncryptionMigration(this.context, this.prefs2, this));
        // Called last so context and prefs2 are already set when initialize or a migration reads
        // them; it runs on every construction, so each new AuthStore checks the stored version
        // again.
        super.migrate();
    }

    /**
     * Uses commit, so the removal is on disk before the method returns, unlike the apply in
     * putValue.
     */
    private final void remove2(String key) {
        SharedPreferences.Editor editor = this.prefs2.edit();
        editor.remove(key).commit();
    }

    /**
     * Only Long and String (or null) values are accepted; the long setters reach this through
     * autoboxing, and any other type throws NotImplementedError before anything is written.
     */
    private final void putValue(String prop, Object value) {
        SharedPreferences.Editor editor = this.prefs2.edit();
        if (value instanceof Long) {
            editor.putLong(prop, (Long) value);
        } else if (!(value instanceof String) && value != null) {
            throw new NotImplementedError();
        } else {
            editor.putString(prop, (String) value);
        }

        editor.apply();
    }

    @Override
    public void setAccountUpdatedAt(long value) {
        this.putValue("vpn:auth:account_updated_at", value);
    }

    @Override
    public void setAccessExpireEpoch(long value) {
        this.putValue("vpn:auth:access_expire_epoch", value);
    }

    @Override
    public void setAccessToken(String value) {
        // A null token deletes the entry, so getAccessToken returns its null default afterwards.
        if (value != null) {
            this.putValue("vpn:auth:access_token", value);
        } else {
            this.remove2("vpn:auth:access_token");
        }

    }

    @Override
    public void setEndEpoch(long value) {
        this.putValue("vpn:auth:end_epoch", value);
    }

    @Override
    public void setUserId(long value) {
        this.putValue("vpn:auth:user_id", value);
    }

    @Override
    public void setUsername(String value) {
        if (value != null) {
            // Stored encrypted; getUsername decrypts with the same cipher and flag.
            this.putValue("vpn:auth:username", AesCipher.Companion.encrypt(this.context, value, true));
        } else {
            this.remove2("vpn:auth:username");
        }

    }

    @Override
    public void setRefreshToken(String value) {
        // Written as given without encryption; a null value goes through putString, which the
        // Android editor treats as removal.
        this.putValue("vpn:auth:refresh_token", value);
    }

    @Override
    public void setPassword(String value) {
        if (value != null) {
            this.putValue("vpn:auth:password", AesCipher.Companion.encrypt(this.context, value, true));
        } else {
            this.remove2("vpn:auth:password");
        }

    }

    @Override
    public String getAccessToken() {
        // Stored unencrypted, so it is returned without decryption.
        return this.prefs2.getString("vpn:auth:access_token", null);
    }

    // Encrypts credentials that an unversioned store kept as they were.
    @Override
    public void initialize() {
        // Both rewrites share one editor and a single synchronous commit, which finishes before
        // migrate saves the version; only the username and password keys are handled here.
        SharedPreferences.Editor editor = this.prefs2.edit();
        String value = this.prefs2.getString("vpn:auth:password", null);
        if (value != null) {
            AesCipher.Companion cipher = AesCipher.Companion;
            Context ctx = this.context;
            editor.putString("vpn:auth:password", cipher.encrypt(ctx, value, true));
        }

        value = this.prefs2.getString("vpn:auth:username", null);
        if (value != null) {
            AesCipher.Companion cipher = AesCipher.Companion;
            Context ctx = this.context;
            editor.putString("vpn:auth:username", cipher.encrypt(ctx, value, true));
        }

        editor.commit();
    }

    /**
     * Tokens and times go back to their getter defaults; the refresh token becomes an empty string
     * rather than being removed, and all four credential entries are deleted, so nothing is
     * encrypted here.
     */
    public void clearAll() {
        this.setAccessExpireEpoch(0L);
        this.setAccessToken(null);
        this.setAccountUpdatedAt(0L);
        this.setRefreshToken("");
        this.setEndEpoch(0L);
        this.setPassword(null);
        this.setUsername(null);
        this.setUserName(null);
        this.setUserPassword(null);
    }

    public long getAccessExpireEpoch() {
        return this.prefs2.getLong("vpn:auth:access_expire_epoch", 0L);
    }

    public long getAccountUpdatedAt() {
        return this.prefs2.getLong("vpn:auth:account_updated_at", 0L);
    }

    public String getUserPassword() {
        // Returns null when the entry is absent; otherwise the stored text is decrypted with the
        // same flag that setUserPassword used to encrypt it.
        String stored = this.prefs2.getString("vpn:auth:user_password", null);
        if (stored != null) {
            AesCipher.Companion cipher = AesCipher.Companion;
            Context ctx = this.context;
            return cipher.decrypt(ctx, stored, true);
        } else {
            return null;
        }
    }

    public String getRefreshToken() {
        // An absent key yields the empty default, so the null check only guards the platform's
        // nullable return.
        String stored = this.prefs2.getString("vpn:auth:refresh_token", "");
        Intrinsics.checkNotNull(stored);
        return stored;
    }

    public long getEndEpoch() {
        return this.prefs2.getLong("vpn:auth:end_epoch", 0L);
    }

    public String getUserName() {
        String stored = this.prefs2.getString("vpn:auth:user_name", null);
        if (stored != null) {
            AesCipher.Companion cipher = AesCipher.Companion;
            Context ctx = this.context;
            return cipher.decrypt(ctx, stored, true);
        } else {
            return null;
        }
    }

    public String getPassword() {
        String stored = this.prefs2.getString("vpn:auth:password", null);
        if (stored != null) {
            AesCipher.Companion cipher = AesCipher.Companion;
            Context ctx = this.context;
            return cipher.decrypt(ctx, stored, true);
        } else {
            return null;
        }
    }

    public String getUsername() {
        String stored = this.prefs2.getString("vpn:auth:username", null);
        if (stored != null) {
            AesCipher.Companion cipher = AesCipher.Companion;
            Context ctx = this.context;
            return cipher.decrypt(ctx, stored, true);
        } else {
            return null;
        }
    }

    public void setUserPassword(String value) {
        if (value != null) {
            this.putValue("vpn:auth:user_password", AesCipher.Companion.encrypt(this.context, value, true));
        } else {
            this.remove2("vpn:auth:user_password");
        }

    }

    public void setUserName(String value) {
        if (value != null) {
            this.putValue("vpn:auth:user_name", AesCipher.Companion.encrypt(this.context, value, true));
        } else {
            this.remove2("vpn:auth:user_name");
        }

    }

    // Removes user name and password entries that hold the literal text "null".
    public static final class NullStringMigration implements Migration {
        private final SharedPreferences prefs;
        private final AuthStore authInfo;

        public NullStringMigration(SharedPreferences sharedPreferences, AuthStore authInfo) {
            this.prefs = sharedPreferences;
            this.authInfo = authInfo;
        }

        @Override
        public void run() {
            prefs.edit();
            // Only the exact text "null" triggers removal; any other value, including an empty
            // string, is kept.
            String value = prefs.getString("vpn:auth:user_name", null);
            if (value != null && value.equals("null")) {
                // Passing null makes setUserName delete the entry rather than store anything.
                authInfo.setUserName(null);
            }

            value = prefs.getString("vpn:auth:user_password", null);
            if (value != null && value.equals("null")) {
                authInfo.setUserPassword(null);
            }
        }
    }

    // Test-decrypts stored credentials; if the key is corrupt, a new key is made and the credentials are wiped.
    public static final class EncryptionMigration implements Migration {
        private final Context context;
        private final SharedPreferences prefs;
        private final AuthStore authInfo;

        public EncryptionMigration(Context context, SharedPreferences sharedPreferences, AuthStore authInfo) {
            this.context = context;
            this.prefs = sharedPreferences;
            this.authInfo = authInfo;
        }

        @Override
        public void run() {
            try {
                // The decrypt calls do not declare BadPaddingException; this keeps the catch below legal.
                if (false) {
                    throw (BadPaddingException) null;
                }
                // Decryption serves only as a test: the results are discarded, and the entries
                // stay unchanged when it succeeds.
                String value = prefs.getString("vpn:auth:user_name", null);
                if (value != null) {
                    AesCipher.Companion.decrypt(context, value, true);
                }
                value = prefs.getString("vpn:auth:password", null);
                if (value != null) {
                    AesCipher.Companion.decrypt(context, value, true);
                }

            } catch (BadPaddingException e) {
                (new KeyGenerator()).resetAndGetNewKey(context, false);
                // Credentials made with the old key cannot be read with the new one, so clearAll
                // deletes all four credential entries; it encrypts nothing, so it works the same
                // after the reset.
                authInfo.clearAll();
                Logger.INSTANCE.error(e, "KeyGenerator: key is corrupt.");
            }
        }
    }
}
