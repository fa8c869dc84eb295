/*
 * Stores one credentials object under a single key and reads it back lazily as a Maybe.
 */
package core.consumer.app.data.repository;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import app.data.model.Credentials;
import app.storage.BaseSecurePreferences;
import core.consumer.app.domain.repository.CredentialsRepository;

import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keys are prefixed with the application id given by DataModule; the application is held weakly.
 */
public final class CredentialsRepositoryImpl extends BaseSecurePreferences implements CredentialsRepository {
    private final WeakReference<Application> application;

    public CredentialsRepositoryImpl(String applicationId, SharedPreferences preferences, Gson gson,
            WeakReference<Application> application) {
        super(applicationId, preferences, gson);
        // A null reference holder throws NullPointerException here, after the base constructor has
        // already run; the referent itself may still be cleared later.
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Override
    public Maybe<Credentials> getCredentials() {
        // The read happens on each subscription, not when this method is called. A null read, as
        // before any saveCredentials, makes the Maybe complete empty instead of emitting.
        return Maybe.fromCallable(() -> read("CREDENTIALS", Credentials.class));
    }

    @Override
    public void saveCredentials(Credentials credentials) {
        // Replaces any credentials stored before.
        write("CREDENTIALS", credentials);
    }
}
