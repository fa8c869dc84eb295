package com.velvivia.consumervpn.presentation.di.module;

import core.consumer.app.domain.model.ApiClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides ApiClient from AppModule.provideApiClient. It has no dependencies of its own, so every
 * get() just calls the module again.
 */
public final class ApiClientFactory implements Provider<ApiClient> {
  private final AppModule module;

  public ApiClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiClient get() {
    return provideApiClient(module);
  }

  public static ApiClientFactory create(AppModule module) {
    return new ApiClientFactory(module);
  }

  public static ApiClient provideApiClient(AppModule instance) {
    // Null from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
