/*
 * Builds a VpnStateNotifier by resolving five dependencies and passing them, in order, to
 * AppModule.provideVpnStateNotifier. They are the VPN service, a scheduler provider, the system
 * NotificationManager, the VPN notification channel and the notification factory. The notification
 * factory binding in this package itself takes a channel, so the channel type reaches the notifier
 * both directly and through the factory input. get() resolves all five on every call and keeps
 * nothing. The static provideVpnStateNotifier does the module call plus the null check for callers
 * that already hold the values.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.NotificationManager;

import com.velvivia.consumervpn.presentation.VpnStateNotifier;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import core.consumer.app.domain.service.connection.VpnService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides VpnStateNotifier through AppModule.provideVpnStateNotifier.
 */
public final class VpnStateNotifierFactory implements Provider<VpnStateNotifier> {
  private final AppModule module;

  private final Provider<VpnService> vpnServiceProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * The same NotificationManager type also feeds the channel factory, so whether both receive one
   * shared instance depends on how the provider passed here is scoped.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<VpnNotificationChannel> notificationHelperProvider;

  private final Provider<VpnNotificationFactory> notificationFactoryProvider;

  public VpnStateNotifierFactory(AppModule module,
      Provider<VpnService> vpnServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<VpnNotificationChannel> notificationHelperProvider,
      Provider<VpnNotificationFactory> notificationFactoryProvider) {
    this.module = module;
    this.vpnServiceProvider = vpnServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
  }

  @Override
  public VpnStateNotifier get() {
    // The five providers are asked left to right; if one throws, the later ones are never resolved
    // and no notifier is built.
    return provideVpnStateNotifier(module, vpnServiceProvider.get(), schedulerProviderProvider.get(), notificationManagerProvider.get(), notificationHelperProvider.get(), notificationFactoryProvider.get());
  }

  public static VpnStateNotifierFactory create(AppModule module,
      Provider<VpnService> vpnServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<VpnNotificationChannel> notificationHelperProvider,
      Provider<VpnNotificationFactory> notificationFactoryProvider) {
    return new VpnStateNotifierFactory(module, vpnServiceProvider, schedulerProviderProvider, notificationManagerProvider, notificationHelperProvider, notificationFactoryProvider);
  }

  public static VpnStateNotifier provideVpnStateNotifier(AppModule instance,
      VpnService vpnService, SchedulerProvider schedulerProvider,
      NotificationManager notificationManager, VpnNotificationChannel notificationHelper,
      VpnNotificationFactory notificationFactory) {
    return Preconditions.checkNotNull(instance.provideVpnStateNotifier(vpnService, schedulerProvider, notificationManager, notificationHelper, notificationFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
