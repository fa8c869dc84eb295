/*
 * Adapts AppModule.provideVpnNotificationFactory to a Provider<VpnNotificationFactory>. Each get()
 * resolves the notification channel through its provider and forwards it to the static method,
 * which calls the module and null-checks the result. The factory caches nothing itself.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides VpnNotificationFactory from AppModule.provideVpnNotificationFactory. It depends on the
 * VpnNotificationChannel binding, so that binding must be resolvable before this one.
 */
public final class VpnNotificationFactoryFactory implements Provider<VpnNotificationFactory> {
  private final AppModule module;

  /**
   * Kept as a Provider, so the channel is resolved only inside get(), once per call.
   */
  private final Provider<VpnNotificationChannel> notificationHelperProvider;

  public VpnNotificationFactoryFactory(AppModule module,
      Provider<VpnNotificationChannel> notificationHelperProvider) {
    this.module = module;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public VpnNotificationFactory get() {
    return provideVpnNotificationFactory(module, notificationHelperProvider.get());
  }

  public static VpnNotificationFactoryFactory create(AppModule module,
      Provider<VpnNotificationChannel> notificationHelperProvider) {
    return new VpnNotificationFactoryFactory(module, notificationHelperProvider);
  }

  public static VpnNotificationFactory provideVpnNotificationFactory(AppModule instance,
      VpnNotificationChannel notificationHelper) {
    // A null factory from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVpnNotificationFactory(notificationHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
