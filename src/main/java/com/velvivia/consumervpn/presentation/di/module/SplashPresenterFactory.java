/*
 * Creates a SplashPresenter through ActivityModule.provideSplashPresenter from three resolved
 * inputs. On every get() the scheduler, auth and settings-store providers are each asked once,
 * left to right, and their values are forwarded unchanged. Nothing is stored between calls, so
 * whether repeated calls share a presenter or its dependencies depends only on how the providers
 * given to the constructor are scoped.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.features.splash.SplashPresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.SettingsStore;

import core.consumer.app.domain.service.auth.AuthRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for SplashPresenter. It combines a scheduler provider, the auth repository and the
 * SettingsStore built by SettingsStoreFactory's binding.
 */
public final class SplashPresenterFactory implements Provider<SplashPresenter> {
  private final ActivityModule module;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * This provider is resolved last, so the settings store is obtained only after the scheduler and
   * auth repository have been.
   */
  private final Provider<SettingsStore> settingsStoreProvider;

  public SplashPresenterFactory(ActivityModule module,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<SettingsStore> settingsStoreProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public SplashPresenter get() {
    return provideSplashPresenter(module, schedulerProviderProvider.get(), authRepositoryProvider.get(), settingsStoreProvider.get());
  }

  public static SplashPresenterFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<SettingsStore> settingsStoreProvider) {
    return new SplashPresenterFactory(module, schedulerProviderProvider, authRepositoryProvider, settingsStoreProvider);
  }

  public static SplashPresenter provideSplashPresenter(ActivityModule instance,
      SchedulerProvider schedulerProvider, AuthRepository authRepository,
      SettingsStore settingsStore) {
    // A null from the module turns into a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideSplashPresenter(schedulerProvider, authRepository, settingsStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
