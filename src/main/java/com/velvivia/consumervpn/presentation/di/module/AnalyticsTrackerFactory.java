package com.velvivia.consumervpn.presentation.di.module;

import vpn.sdk.VpnSdk;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides VpnSdk from AppModule.provideAnalyticsTracker. The factory name follows the module
 * method, not the returned type.
 */
public final class AnalyticsTrackerFactory implements Provider<VpnSdk> {
  private final AppModule module;

  public AnalyticsTrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VpnSdk get() {
    return provideAnalyticsTracker(module);
  }

  public static AnalyticsTrackerFactory create(AppModule module) {
    return new AnalyticsTrackerFactory(module);
  }

  public static VpnSdk provideAnalyticsTracker(AppModule instance) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
