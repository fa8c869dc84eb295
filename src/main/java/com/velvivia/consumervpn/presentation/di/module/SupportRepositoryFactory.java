/*
 * Supplies the support e-mail sender on demand from NetworkModule, holding the module and an
 * Application provider, and null-checks the module's result.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import app.data.repo.SendEmailRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the support e-mail sender from NetworkModule.provideSupportRepository.
 */
public final class SupportRepositoryFactory implements Provider<SendEmailRepository> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public SupportRepositoryFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SendEmailRepository get() {
    // Each get builds a new sender, because the module method constructs one per call and reads
    // the address and subject resources again.
    return provide(module, applicationProvider.get());
  }

  public static SupportRepositoryFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new SupportRepositoryFactory(module, applicationProvider);
  }

  public static SendEmailRepository provide(NetworkModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideSupportRepository(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
