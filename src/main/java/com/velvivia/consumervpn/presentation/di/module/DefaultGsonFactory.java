/*
 * Supplies the plain Gson by calling DataModule.provideDefaultGson on each get(); it needs no
 * other providers, and a null result is rejected.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the plain Gson (DEFAULT_GSON) from DataModule.provideDefaultGson.
 */
public final class DefaultGsonFactory implements Provider<Gson> {
  private final DataModule module;

  public DefaultGsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provide(module);
  }

  public static DefaultGsonFactory create(DataModule module) {
    return new DefaultGsonFactory(module);
  }

  /**
   * Both this class and ConnectionRequestGsonFactory return Gson, so the two bindings are told
   * apart only by how they are wired, not by type.
   */
  public static Gson provide(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
