/*
 * Builds CommonSettings from the application, a SharedPreferences and a Gson, the same three
 * inputs CommonRepositoryFactory takes. get() resolves them in that order each time and calls
 * DataModule.provideCommonSettings through the static provide.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import core.consumer.app.domain.repository.CommonSettings;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides CommonSettings through DataModule.provideCommonSettings, from the COMMON_SHARED_PREFERENCES file and the DEFAULT_GSON instance.
 */
public final class CommonSettingsFactory implements Provider<CommonSettings> {
  private final DataModule module;
  private final Provider<Application> applicationProvider;
  /**
   * Typed without a qualifier, so the provider passed in decides which preferences file the
   * settings use.
   */
  private final Provider<SharedPreferences> preferencesProvider;
  /**
   * The same holds for Gson: nothing in this type tells the default instance apart from the
   * connection-request one.
   */
  private final Provider<Gson> gsonProvider;

  public CommonSettingsFactory(DataModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CommonSettings get() {
    return provide(module, applicationProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  public static CommonSettingsFactory create(DataModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new CommonSettingsFactory(module, applicationProvider, preferencesProvider, gsonProvider);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message below.
   */
  public static CommonSettings provide(DataModule instance, Application application, SharedPreferences preferences, Gson gson) {
    return Preconditions.checkNotNull(instance.provideCommonSettings(application, preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
