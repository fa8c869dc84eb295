/*
 * Adapts AppModule.provideApiClient into a Provider<VpnSdk>. Each get() goes through the static
 * provideApiClient, which generated component code can also call directly without a factory
 * instance.
 */
package com.velvivia.consumervpn.presentation.di.module;

import vpn.sdk.VpnSdk;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientFactory implements Provider<VpnSdk> {
  private final AppModule module;

  public ApiClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VpnSdk get() {
    return provideApiClient(module);
  }

  public static ApiClientFactory create(AppModule module) {
    return new ApiClientFactory(module);
  }

  public static VpnSdk provideApiClient(AppModule instance) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of handing null on.
    return Preconditions.checkNotNull(instance.provideApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
