/*
 * Supplies the SharedPreferences built by DataModule.provideCredentialsSharedPreferences. It
 * fetches the Application from its provider on each get() and routes through a static method that
 * component code can call directly.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CredentialsPreferencesFactory implements Provider<SharedPreferences> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public CredentialsPreferencesFactory(DataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideCredentialsSharedPreferences(module, applicationProvider.get());
  }

  public static CredentialsPreferencesFactory create(DataModule module,
      Provider<Application> applicationProvider) {
    return new CredentialsPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideCredentialsSharedPreferences(DataModule instance,
      Application application) {
    // The module opens a file named after the package plus a fixed suffix. A null result throws
    // NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.provideCredentialsSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
