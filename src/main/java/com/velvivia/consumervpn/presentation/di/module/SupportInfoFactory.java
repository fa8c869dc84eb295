/*
 * Exposes AppModule's app-and-device details for support as a Provider of TextProvider, asking the
 * module again on each get and throwing NullPointerException if it returns null.
 */
package com.velvivia.consumervpn.presentation.di.module;

import app.comment.api.TextProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the app and device details for support from AppModule.provideSupportInfo.
 */
public final class SupportInfoFactory implements Provider<TextProvider> {
  private final AppModule module;

  public SupportInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TextProvider get() {
    return provide(module);
  }

  public static SupportInfoFactory create(AppModule module) {
    return new SupportInfoFactory(module);
  }

  public static TextProvider provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSupportInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
