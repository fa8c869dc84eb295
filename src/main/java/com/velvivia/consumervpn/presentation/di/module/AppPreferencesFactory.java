/*
 * Supplies the COMMON_SHARED_PREFERENCES file on demand. get() fetches the Application from its
 * provider and passes it, with the module, to the static provide. That method calls
 * AppModule.provideAppPreferences and throws a NullPointerException with the given message if the
 * result is null.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the COMMON_SHARED_PREFERENCES file from AppModule.provideAppPreferences.
 */
public final class AppPreferencesFactory implements Provider<SharedPreferences> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;

  public AppPreferencesFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provide(module, applicationProvider.get());
  }

  public static AppPreferencesFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppPreferencesFactory(module, applicationProvider);
  }

  /**
   * Can be called directly when the module and the Application are already at hand, without
   * building a factory.
   */
  public static SharedPreferences provide(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideAppPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
