package core.consumer.app.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.storage.BaseSecurePreferences;
import core.consumer.app.domain.repository.CommonRepository;

/**
 * Keys are prefixed with the application id given by DataModule.
 */
public final class CommonRepositoryImpl extends BaseSecurePreferences implements CommonRepository {

    public CommonRepositoryImpl(String applicationId, SharedPreferences preferences, Gson gson) {
        super(applicationId, preferences, gson);
    }
}
