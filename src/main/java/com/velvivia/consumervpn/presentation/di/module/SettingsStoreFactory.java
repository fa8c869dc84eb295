/*
 * Wraps AppModule.provideSettingsStore as a Provider<SettingsStore>. Each get() resolves the
 * Application first and the SharedPreferences second, then passes both to the module. The static
 * create and provideSettingsStore methods mirror the constructor and get(), so component code can
 * use either form.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import com.velvivia.consumervpn.presentation.util.SettingsStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides SettingsStore from AppModule.provideSettingsStore, using the application and a
 * SharedPreferences instance. Which preferences file arrives depends on how that binding is
 * qualified elsewhere.
 */
public final class SettingsStoreFactory implements Provider<SettingsStore> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SettingsStoreFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingsStore get() {
    return provideSettingsStore(module, applicationProvider.get(), preferencesProvider.get());
  }

  public static SettingsStoreFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
    return new SettingsStoreFactory(module, applicationProvider, preferencesProvider);
  }

  public static SettingsStore provideSettingsStore(AppModule instance, Application application,
      SharedPreferences preferences) {
    // The null check covers only the module's return value. A null result throws
    // NullPointerException with this message, so this path never hands out a null SettingsStore.
    return Preconditions.checkNotNull(instance.provideSettingsStore(application, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
