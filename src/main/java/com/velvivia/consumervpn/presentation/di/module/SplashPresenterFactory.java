package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.features.splash.SplashPresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.SettingsStore;

import core.consumer.app.domain.service.auth.AuthRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for SplashPresenter. It combines a scheduler provider, the auth repository and the
 * SettingsStore built by PreferenceStoreFactory's binding.
 */
public final class SplashPresenterFactory implements Provider<SplashPresenter> {
  private final ActivityModule module;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<SettingsStore> preferenceStoreProvider;

  public SplashPresenterFactory(ActivityModule module,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<AuthRepository> repositoryProvider,
      Provider<SettingsStore> preferenceStoreProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public SplashPresenter get() {
    // Dependencies are resolved left to right on every call. Failure in any provider prevents the
    // presenter from being built.
    return provideSplashPresenter(module, schedulerProviderProvider.get(), repositoryProvider.get(), preferenceStoreProvider.get());
  }

  public static SplashPresenterFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<AuthRepository> repositoryProvider,
      Provider<SettingsStore> preferenceStoreProvider) {
    return new SplashPresenterFactory(module, schedulerProviderProvider, repositoryProvider, preferenceStoreProvider);
  }

  public static SplashPresenter provideSplashPresenter(ActivityModule instance,
      SchedulerProvider schedulerProvider, AuthRepository repository,
      SettingsStore preferenceStore) {
    // Null from the module is converted into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSplashPresenter(schedulerProvider, repository, preferenceStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
