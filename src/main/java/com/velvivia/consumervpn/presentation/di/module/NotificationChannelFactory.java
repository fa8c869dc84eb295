package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides VpnNotificationFactory from AppModule.provideNotificationChannel. It depends on the
 * VpnNotificationChannel binding, so that binding must be resolvable before this one.
 */
public final class NotificationChannelFactory implements Provider<VpnNotificationFactory> {
  private final AppModule module;

  private final Provider<VpnNotificationChannel> notificationHelperProvider;

  public NotificationChannelFactory(AppModule module,
      Provider<VpnNotificationChannel> notificationHelperProvider) {
    this.module = module;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public VpnNotificationFactory get() {
    // The channel is fetched again on each get(), so there is no caching here.
    return provideNotificationChannel(module, notificationHelperProvider.get());
  }

  public static NotificationChannelFactory create(AppModule module,
      Provider<VpnNotificationChannel> notificationHelperProvider) {
    return new NotificationChannelFactory(module, notificationHelperProvider);
  }

  public static VpnNotificationFactory provideNotificationChannel(AppModule instance,
      VpnNotificationChannel notificationHelper) {
    // A null factory from the module throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideNotificationChannel(notificationHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
