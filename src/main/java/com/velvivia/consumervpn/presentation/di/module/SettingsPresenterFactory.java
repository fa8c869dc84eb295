/*
 * Resolves four dependency providers and hands their values to
 * ActivityModule.provideSettingsPresenter to obtain a SettingsPresenter. Each get() resolves all
 * four again and returns whatever the module gives back; this class caches nothing. Component code
 * may skip get() and call the static provideSettingsPresenter with values it already holds. It can
 * also build the factory through create, which takes the same arguments as the constructor.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.settings.list.SettingsPresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.vpn.VpnRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for SettingsPresenter through ActivityModule.provideSettingsPresenter. Its four
 * inputs are a VpnRepository, a VpnService, an AuthRepository and a SchedulerProvider, in that
 * order.
 */
public final class SettingsPresenterFactory implements Provider<SettingsPresenter> {
  private final ActivityModule module;

  /**
   * Each field is a Provider rather than a value, so resolution is deferred until get() runs.
   */
  private final Provider<VpnRepository> vpnRepositoryProvider;

  private final Provider<VpnService> vpnServiceProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public SettingsPresenterFactory(ActivityModule module,
      Provider<VpnRepository> vpnRepositoryProvider,
      Provider<VpnService> vpnServiceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.vpnRepositoryProvider = vpnRepositoryProvider;
    this.vpnServiceProvider = vpnServiceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Providers are asked in field order, so an exception while resolving the VPN repository stops
    // the call before the other three are touched.
    return provideSettingsPresenter(module, vpnRepositoryProvider.get(), vpnServiceProvider.get(), authRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static SettingsPresenterFactory create(ActivityModule module,
      Provider<VpnRepository> vpnRepositoryProvider,
      Provider<VpnService> vpnServiceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new SettingsPresenterFactory(module, vpnRepositoryProvider, vpnServiceProvider, authRepositoryProvider, schedulerProviderProvider);
  }

  public static SettingsPresenter provideSettingsPresenter(ActivityModule instance,
      VpnRepository vpnRepository, VpnService vpnService, AuthRepository authRepository,
      SchedulerProvider schedulerProvider) {
    // If the module returns null, this throws NullPointerException with the given message rather
    // than passing null back to the caller.
    return Preconditions.checkNotNull(instance.provideSettingsPresenter(vpnRepository, vpnService, authRepository, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
