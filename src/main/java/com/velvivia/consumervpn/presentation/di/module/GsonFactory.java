package com.velvivia.consumervpn.presentation.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the Gson from DataModule.provideGson, the one carrying the ServerLocation adapter and not
 * the plain default instance.
 */
public final class GsonFactory implements Provider<Gson> {
  private final DataModule module;

  public GsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(DataModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(DataModule instance) {
    // Null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
