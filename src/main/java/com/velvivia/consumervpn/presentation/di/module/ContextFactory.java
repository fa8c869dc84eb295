/*
 * Supplies a Context by calling AppModule.provideContext on each get(), and rejects a null result.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the application context from AppModule.provideContext.
 */
public final class ContextFactory implements Provider<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provide(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  /**
   * The Context is the application the module holds, the same object ApplicationFactory returns as
   * Application.
   */
  public static Context provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
