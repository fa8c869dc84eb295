/*
 * Supplies the Application by calling AppModule.provideApplication on every get(), and
 * Preconditions.checkNotNull rejects a null result.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the application from AppModule.provideApplication.
 */
public final class ApplicationFactory implements Provider<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provide(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  /**
   * Needs no providers, because the application is the one AppModule was constructed with.
   */
  public static Application provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
