/*
 * Provides androidx.work.WorkManager from AppModule.provideWorkManager. Each get() resolves the
 * Application and passes it through the static provideWorkManager, which rejects a null result.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerFactory implements Provider<androidx.work.WorkManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public WorkManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public androidx.work.WorkManager get() {
    return provideWorkManager(module, applicationProvider.get());
  }

  public static WorkManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new WorkManagerFactory(module, applicationProvider);
  }

  public static androidx.work.WorkManager provideWorkManager(AppModule instance, Application application) {
    // Whatever the module returns is forwarded as is; only null is refused, through a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWorkManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
