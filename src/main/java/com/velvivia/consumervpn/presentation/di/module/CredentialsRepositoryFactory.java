/*
 * Creates a CredentialsRepository through DataModule.provideCredentialsRepository from three
 * injected inputs: the Application, a SharedPreferences and a Gson. get() resolves all three
 * providers on each call, in declaration order, and hands the values to the static provider
 * method. Nothing is cached here, so any reuse depends on the component that wraps this factory.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import core.consumer.app.domain.repository.CredentialsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CredentialsRepositoryFactory implements Provider<CredentialsRepository> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * This is an unqualified Provider<Gson>; which Gson instance it yields is decided by whoever
   * constructs this factory.
   */
  private final Provider<Gson> gsonProvider;

  public CredentialsRepositoryFactory(DataModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CredentialsRepository get() {
    return provideCredentialsRepository(module, applicationProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  public static CredentialsRepositoryFactory create(DataModule module,
      Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new CredentialsRepositoryFactory(module, applicationProvider, preferencesProvider, gsonProvider);
  }

  public static CredentialsRepository provideCredentialsRepository(DataModule instance,
      Application application, SharedPreferences preferences, Gson gson) {
    // The module rejects null inputs through Kotlin parameter checks before this check runs on its
    // output.
    return Preconditions.checkNotNull(instance.provideCredentialsRepository(application, preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
