/*
 * Supplies a Gson by calling DataModule.provideConnectionRequestGson on each get(); it needs no
 * other providers, and a null result is rejected.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the Gson from DataModule.provideConnectionRequestGson, the one carrying the
 * ServerLocation adapter and not the plain default instance.
 */
public final class ConnectionRequestGsonFactory implements Provider<Gson> {
  private final DataModule module;

  public ConnectionRequestGsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideConnectionRequestGson(module);
  }

  public static ConnectionRequestGsonFactory create(DataModule module) {
    return new ConnectionRequestGsonFactory(module);
  }

  /**
   * The static method keeps the module method's name, so it differs from the provide of
   * DefaultGsonFactory, which returns the same type.
   */
  public static Gson provideConnectionRequestGson(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideConnectionRequestGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
