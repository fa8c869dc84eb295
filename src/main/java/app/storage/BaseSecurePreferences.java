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
}
