package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of SchedulerProvider backed by AppModule.provideSettingsStore. The name and the
 * provided type differ; the type is what gets injected.
 */
public final class SettingsStoreFactory implements Provider<SchedulerProvider> {
  private final AppModule module;

  public SettingsStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSettingsStore(module);
  }

  public static SettingsStoreFactory create(AppModule module) {
    return new SettingsStoreFactory(module);
  }

  public static SchedulerProvider provideSettingsStore(AppModule instance) {
    // A null from the module fails here with a NullPointerException instead of reaching an
    // injection site.
    return Preconditions.checkNotNull(instance.provideSettingsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
