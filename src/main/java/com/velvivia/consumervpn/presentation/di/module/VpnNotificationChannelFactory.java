/*
 * Turns AppModule.provideVpnNotificationChannel into a Provider. get() fetches a
 * NotificationManager from its provider and passes it to the module through the static
 * provideVpnNotificationChannel, which rejects a null result. No channel instance is held, so each
 * get() asks the module again.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.NotificationManager;

import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides VpnNotificationChannel from AppModule.provideVpnNotificationChannel, given a
 * NotificationManager.
 */
public final class VpnNotificationChannelFactory implements Provider<VpnNotificationChannel> {
  private final AppModule module;

  /**
   * Kept as a Provider so the NotificationManager is looked up only when get() runs, not when the
   * factory is constructed.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  public VpnNotificationChannelFactory(AppModule module,
      Provider<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public VpnNotificationChannel get() {
    return provideVpnNotificationChannel(module, notificationManagerProvider.get());
  }

  public static VpnNotificationChannelFactory create(AppModule module,
      Provider<NotificationManager> notificationManagerProvider) {
    return new VpnNotificationChannelFactory(module, notificationManagerProvider);
  }

  public static VpnNotificationChannel provideVpnNotificationChannel(AppModule instance,
      NotificationManager notificationManager) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVpnNotificationChannel(notificationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
