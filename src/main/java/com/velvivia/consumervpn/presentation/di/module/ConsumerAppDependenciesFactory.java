package com.velvivia.consumervpn.presentation.di.module;

import android.app.NotificationManager;

import com.velvivia.consumervpn.presentation.ConsumerAppDependencies;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import core.consumer.app.domain.service.connection.VpnService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides ConsumerAppDependencies through AppModule.provideConsumerAppDependencies. Field names
 * reflect the module parameters, not the types, such as notificationChannelProvider holding
 * VpnNotificationFactory.
 */
public final class ConsumerAppDependenciesFactory implements Provider<ConsumerAppDependencies> {
  private final AppModule module;

  private final Provider<VpnService> connectionRepositoryProvider;

  private final Provider<SchedulerProvider> settingsProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<VpnNotificationChannel> notificationHelperProvider;

  private final Provider<VpnNotificationFactory> notificationChannelProvider;

  public ConsumerAppDependenciesFactory(AppModule module,
      Provider<VpnService> connectionRepositoryProvider,
      Provider<SchedulerProvider> settingsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<VpnNotificationChannel> notificationHelperProvider,
      Provider<VpnNotificationFactory> notificationChannelProvider) {
    this.module = module;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.notificationChannelProvider = notificationChannelProvider;
  }

  @Override
  public ConsumerAppDependencies get() {
    // Five providers are queried per call, in the module's parameter order. The notification
    // factory itself depends on the channel, so each get() may build the channel more than once
    // unless it is scoped.
    return provideConsumerAppDependencies(module, connectionRepositoryProvider.get(), settingsProvider.get(), notificationManagerProvider.get(), notificationHelperProvider.get(), notificationChannelProvider.get());
  }

  public static ConsumerAppDependenciesFactory create(AppModule module,
      Provider<VpnService> connectionRepositoryProvider,
      Provider<SchedulerProvider> settingsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<VpnNotificationChannel> notificationHelperProvider,
      Provider<VpnNotificationFactory> notificationChannelProvider) {
    return new ConsumerAppDependenciesFactory(module, connectionRepositoryProvider, settingsProvider, notificationManagerProvider, notificationHelperProvider, notificationChannelProvider);
  }

  /**
   * Keep this order in sync with the module method. NotificationManager, channel and factory have
   * distinct types, so a mismatch there would fail to compile.
   */
  public static ConsumerAppDependencies provideConsumerAppDependencies(AppModule instance,
      VpnService connectionRepository, SchedulerProvider settingsProvider,
      NotificationManager notificationManager, VpnNotificationChannel notificationHelper,
      VpnNotificationFactory notificationChannel) {
    // Null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideConsumerAppDependencies(connectionRepository, settingsProvider, notificationManager, notificationHelper, notificationChannel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
