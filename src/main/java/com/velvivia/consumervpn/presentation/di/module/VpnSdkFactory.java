/*
 * Exposes AppModule's VPN SDK provision as a Provider, asking the module again on each get and
 * throwing NullPointerException if it returns null.
 */
package com.velvivia.consumervpn.presentation.di.module;

import vpn.sdk.VpnSdk;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides VpnSdk from AppModule.provideVpnSdk.
 */
public final class VpnSdkFactory implements Provider<VpnSdk> {
  private final AppModule module;

  public VpnSdkFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VpnSdk get() {
    return provideVpnSdk(module);
  }

  public static VpnSdkFactory create(AppModule module) {
    return new VpnSdkFactory(module);
  }

  public static VpnSdk provideVpnSdk(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideVpnSdk(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
