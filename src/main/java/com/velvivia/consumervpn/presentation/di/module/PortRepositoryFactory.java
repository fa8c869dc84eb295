/*
 * Lets the graph build a PortRepository on demand by holding the module and a VpnSdk provider.
 * Each get pulls the SDK, then calls the static provide, which calls
 * NetworkModule.providePortRepository and throws NullPointerException if that returns null.
 */
package com.velvivia.consumervpn.presentation.di.module;

import app.data.repo.PortRepository;
import vpn.sdk.VpnSdk;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the protocol repository from NetworkModule.providePortRepository.
 */
public final class PortRepositoryFactory implements Provider<PortRepository> {
  private final NetworkModule module;
  private final Provider<VpnSdk> apiClientProvider;

  public PortRepositoryFactory(NetworkModule module, Provider<VpnSdk> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PortRepository get() {
    // The SDK is fetched on every get, so the repository gets whatever instance the SDK provider
    // yields at that moment.
    return provide(module, apiClientProvider.get());
  }

  public static PortRepositoryFactory create(NetworkModule module, Provider<VpnSdk> apiClientProvider) {
    return new PortRepositoryFactory(module, apiClientProvider);
  }

  public static PortRepository provide(NetworkModule instance, VpnSdk apiClient) {
    return Preconditions.checkNotNull(instance.providePortRepository(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
