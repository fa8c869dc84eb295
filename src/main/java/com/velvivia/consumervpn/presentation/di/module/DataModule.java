/*
 * Builds the data layer's objects: two Gson variants, the credentials preferences file, and three
 * repository or settings objects that each combine the package name, a SharedPreferences and a
 * Gson. The @Named qualifiers decide the wiring. CommonRepository gets the connection-request
 * Gson, while CommonSettings and CredentialsRepository get the plain one. The credentials
 * repository also reads its own preferences file rather than the common one. Kotlin Intrinsics
 * checks reject null arguments and null platform results before any object is built.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import core.consumer.app.data.repository.CommonRepositoryImpl;
import core.consumer.app.data.repository.CommonSettingsImpl;
import core.consumer.app.data.repository.CredentialsRepositoryImpl;
import app.location.LocationJsonAdapter;
import app.data.model.ServerLocation;
import core.consumer.app.domain.repository.CommonRepository;
import core.consumer.app.domain.repository.CommonSettings;
import core.consumer.app.domain.repository.CredentialsRepository;

import dagger.Module;
import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Named;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class DataModule {
  @Provides
  @Named("GSON_CONNECTION_REQUEST_SERIALIZER")
  public final Gson provideConnectionRequestGson() {
    // The connection-request serializer differs from the default Gson only by this ServerLocation
    // adapter. Swapping qualifiers would change how ServerLocation is serialized.
    Gson gson = new GsonBuilder()
        .registerTypeAdapter(ServerLocation.class, new LocationJsonAdapter())
        .create();

    // Fails fast if create() ever returned null; the message string is only diagnostic text.
    Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n          …  )\n            .create()");
    return gson;
  }


  @Provides
  public final CommonRepository provideCommonRepository(Application application,
      @Named("COMMON_SHARED_PREFERENCES") SharedPreferences preferences,
      @Named("GSON_CONNECTION_REQUEST_SERIALIZER") Gson gson) {
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(preferences, "preferences");
    Intrinsics.checkNotNullParameter(gson, "gson");

    // The package name, not a constant, becomes the first constructor argument, so the value
    // follows whichever package is installed.
    String applicationId = application.getPackageName();
    Intrinsics.checkNotNullExpressionValue(applicationId, "application.packageName");
    return new CommonRepositoryImpl(applicationId, preferences, gson);
  }

  @Provides
  public final CredentialsRepository provideCredentialsRepository(Application application,
      @Named("CREDENTIALS_REPOSITORY_SHARED_PREFERENCES") SharedPreferences preferences,
      @Named("DEFAULT_GSON") Gson gson) {
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(preferences, "preferences");
    Intrinsics.checkNotNullParameter(gson, "gson");

    String applicationId = application.getPackageName();
    Intrinsics.checkNotNullExpressionValue(applicationId, "application.packageName");
    // Holding the Application through a WeakReference means the repository does not by itself keep
    // the Application reachable.
    return new CredentialsRepositoryImpl(applicationId, preferences, gson,
        new WeakReference<>(application));
  }

  @Provides
  @Named("CREDENTIALS_REPOSITORY_SHARED_PREFERENCES")
  public final SharedPreferences provideCredentialsSharedPreferences(Application application) {
    Intrinsics.checkNotNullParameter(application, "application");
    // The file name has no separator: for package a.b it is
    // a.bCREDENTIALS_REPOSITORY_SHARED_PREFERENCES. MODE_PRIVATE limits access to this app, and
    // Android returns the same instance for the same name within one process.
    SharedPreferences preferences = application.getSharedPreferences(
        application.getPackageName() + "CREDENTIALS_REPOSITORY_SHARED_PREFERENCES",
        Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(preferences, "application.getSharedPre…    Context.MODE_PRIVATE)");

    return preferences;
  }

  @Provides
  @Named("DEFAULT_GSON")
  public final Gson provideDefaultGson() {
    // There is no scope annotation, so each injection point gets a new Gson with default settings
    // and no ServerLocation adapter.
    return new Gson();
  }

  @Provides
  public final CommonSettings provideCommonSettings(Application application,
      @Named("COMMON_SHARED_PREFERENCES") SharedPreferences preferences,
      @Named("DEFAULT_GSON") Gson gson) {
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(preferences, "preferences");
    Intrinsics.checkNotNullParameter(gson, "gson");

    String applicationId = application.getPackageName();
    Intrinsics.checkNotNullExpressionValue(applicationId, "application.packageName");
    // This uses the same preferences as CommonRepository but the default Gson, so ServerLocation
    // gets no custom adapter here.
    return new CommonSettingsImpl(applicationId, preferences, gson);
  }
}
