package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.features.login.LoginPresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import core.consumer.app.domain.service.auth.AuthRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style factory for LoginPresenter. It holds providers rather than values, so each get()
 * asks both providers again and builds a new presenter through the module.
 */
public final class LoginPresenterFactory implements Provider<LoginPresenter> {
  private final ActivityModule module;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<AuthRepository> repositoryProvider;

  public LoginPresenterFactory(ActivityModule module, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<AuthRepository> repositoryProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // Dependencies are resolved in argument order, scheduler first, then auth repository. A
    // provider that throws stops the call before the module runs.
    return provideLoginPresenter(module, schedulerProviderProvider.get(), repositoryProvider.get());
  }

  public static LoginPresenterFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<AuthRepository> repositoryProvider) {
    return new LoginPresenterFactory(module, schedulerProviderProvider, repositoryProvider);
  }

  /**
   * Static entry point so a component can build the presenter without an instance of this factory.
   */
  public static LoginPresenter provideLoginPresenter(ActivityModule instance,
      SchedulerProvider schedulerProvider, AuthRepository repository) {
    // A null from the module becomes a NullPointerException carrying this message, so no caller
    // ever receives null.
    return Preconditions.checkNotNull(instance.provideLoginPresenter(schedulerProvider, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
