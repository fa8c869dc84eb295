/*
 * Supplies the diagnostics log reader on demand from NetworkModule, holding only the module and an
 * Application provider, and null-checks what the module returns.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import app.data.repo.DiagnosticsLogProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the diagnostics log reader from NetworkModule.provideSupportLogRepository.
 */
public final class SupportLogRepositoryFactory implements Provider<DiagnosticsLogProvider> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public SupportLogRepositoryFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DiagnosticsLogProvider get() {
    // The Application is read on each get; the module turns it into the files-directory path that
    // the reader is built with.
    return provide(module, applicationProvider.get());
  }

  public static SupportLogRepositoryFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new SupportLogRepositoryFactory(module, applicationProvider);
  }

  public static DiagnosticsLogProvider provide(NetworkModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideSupportLogRepository(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
