package app.storage;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the shared storage, key prefix and Gson instance for subclasses; all three are fixed at
 * construction and must be non-null.
 */
public class BaseSecurePreferences {
    private final String baseKeyId;
    private final SharedPreferences privateSharedPreferences;

    private final Gson gson;

    public BaseSecurePreferences(String baseKeyId, SharedPreferences privateSharedPreferences, Gson gson) {
        Intrinsics.checkNotNullParameter(baseKeyId, "baseKeyId");
        Intrinsics.checkNotNullParameter(privateSharedPreferences, "privateSharedPreferences");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.baseKeyId = baseKeyId;
        this.privateSharedPreferences = privateSharedPreferences;
        this.gson = gson;
    }

    /**
     * Exposed only to subclasses, which use it when building their preference keys.
     */
    protected final String getBaseKeyId() {
        return this.baseKeyId;
    }

    protected final Gson getGson() {
        return this.gson;
    }

    
    protected final SharedPreferences getPrivateSharedPreferences() {
        return this.privateSharedPreferences;
    }

    /**
     * The value stored as JSON under the key (after the base key id), null when there is none.
     */
    protected final <T> T read(String key, Class<T> type) {
        String json = privateSharedPreferences.getString(baseKeyId + key, null);
        return json != null ? gson.fromJson(json, type) : null;
    }

    /**
     * Stores the value as JSON under the key (after the base key id).
     */
    protected final void write(String key, Object value) {
        privateSharedPreferences.edit().putString(baseKeyId + key, gson.toJson(value)).apply();
    }
}
