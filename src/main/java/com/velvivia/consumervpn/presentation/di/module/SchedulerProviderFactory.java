/*
 * Exposes AppModule's scheduler provision as a Provider, calling the module again on each get.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of SchedulerProvider backed by AppModule.provideSchedulerProvider.
 */
public final class SchedulerProviderFactory implements Provider<SchedulerProvider> {
  private final AppModule module;

  public SchedulerProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(module);
  }

  public static SchedulerProviderFactory create(AppModule module) {
    return new SchedulerProviderFactory(module);
  }

  /**
   * Static, so code holding only the module can get a value without building a factory; a null
   * from the module becomes a NullPointerException with the message below.
   */
  public static SchedulerProvider provideSchedulerProvider(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
