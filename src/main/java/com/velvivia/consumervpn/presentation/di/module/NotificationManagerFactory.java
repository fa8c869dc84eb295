/*
 * Exposes AppModule's notification-manager provision as a Provider: each get asks the module again
 * and passes the result through Dagger's null check, so a null from the module surfaces as a
 * NullPointerException carrying the message below.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.NotificationManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the system NotificationManager from AppModule.provideNotificationManager.
 */
public final class NotificationManagerFactory implements Provider<NotificationManager> {
  private final AppModule module;

  public NotificationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationManager get() {
    return provide(module);
  }

  public static NotificationManagerFactory create(AppModule module) {
    return new NotificationManagerFactory(module);
  }

  public static NotificationManager provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
