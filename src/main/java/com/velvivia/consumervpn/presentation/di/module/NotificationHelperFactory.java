package com.velvivia.consumervpn.presentation.di.module;

import android.app.NotificationManager;

import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides VpnNotificationChannel from AppModule.provideNotificationHelper, given a
 * NotificationManager. The name and the provided type differ; the type is what gets injected.
 */
public final class NotificationHelperFactory implements Provider<VpnNotificationChannel> {
  private final AppModule module;

  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationHelperFactory(AppModule module,
      Provider<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public VpnNotificationChannel get() {
    // The NotificationManager provider is queried on every call.
    return provideNotificationHelper(module, notificationManagerProvider.get());
  }

  public static NotificationHelperFactory create(AppModule module,
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationHelperFactory(module, notificationManagerProvider);
  }

  public static VpnNotificationChannel provideNotificationHelper(AppModule instance,
      NotificationManager notificationManager) {
    // A null channel from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideNotificationHelper(notificationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
