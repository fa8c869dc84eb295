/*
 * Builds a CommonRepository from the application, a SharedPreferences and a Gson. get() calls the
 * three providers in that order and passes their results through the static method to
 * DataModule.provideCommonRepository, which must not return null.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import core.consumer.app.domain.repository.CommonRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides CommonRepository through DataModule.provideCommonRepository. The module expects
 * COMMON_SHARED_PREFERENCES and the serializer Gson, so the providers wired in here must supply
 * those qualified instances.
 */
public final class CommonRepositoryFactory implements Provider<CommonRepository> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Provider types carry no qualifier, so this field accepts any SharedPreferences provider; the
   * same holds for the Gson provider below.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public CommonRepositoryFactory(DataModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CommonRepository get() {
    return provideCommonRepository(module, applicationProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  public static CommonRepositoryFactory create(DataModule module,
      Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new CommonRepositoryFactory(module, applicationProvider, preferencesProvider, gsonProvider);
  }

  /**
   * Named after the module method rather than provide, unlike most factories here; it can be
   * called directly with instances that are already built.
   */
  public static CommonRepository provideCommonRepository(DataModule instance,
      Application application, SharedPreferences preferences, Gson gson) {
    return Preconditions.checkNotNull(instance.provideCommonRepository(application, preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
