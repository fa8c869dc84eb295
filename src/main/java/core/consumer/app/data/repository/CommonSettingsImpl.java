package core.consumer.app.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.storage.BaseSecurePreferences;
import core.consumer.app.domain.repository.CommonSettings;

/**
 * Keys are prefixed with the application id given by DataModule.
 */
public final class CommonSettingsImpl extends BaseSecurePreferences implements CommonSettings {

    /**
     * Adds nothing to the base store; the file and the key prefix come from the arguments.
     */
    public CommonSettingsImpl(String applicationId, SharedPreferences preferences, Gson gson) {
        super(applicationId, preferences, gson);
    }
}
