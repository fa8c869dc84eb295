/*
 * Produces a LoginPresenter by resolving a SchedulerProvider and an AuthRepository and passing
 * them to ActivityModule.provideLoginPresenter. Every get() resolves both providers again and asks
 * the module for a new presenter, so any scoping is applied by whoever wraps this factory. The
 * static create and provideLoginPresenter methods let component code build the factory or the
 * presenter without calling get().
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.features.login.LoginPresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import core.consumer.app.domain.service.auth.AuthRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Provider<LoginPresenter> {
  private final ActivityModule module;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public LoginPresenterFactory(ActivityModule module, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideLoginPresenter(module, schedulerProviderProvider.get(), authRepositoryProvider.get());
  }

  public static LoginPresenterFactory create(ActivityModule module,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new LoginPresenterFactory(module, schedulerProviderProvider, authRepositoryProvider);
  }

  public static LoginPresenter provideLoginPresenter(ActivityModule instance,
      SchedulerProvider schedulerProvider, AuthRepository authRepository) {
    // A null presenter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLoginPresenter(schedulerProvider, authRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
