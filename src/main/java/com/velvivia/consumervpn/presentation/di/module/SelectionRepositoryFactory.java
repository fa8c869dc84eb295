package com.velvivia.consumervpn.presentation.di.module;

import app.data.repo.PortRepository;
import vpn.sdk.VpnSdk;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the protocol repository from NetworkModule.provideSelectionRepository.
 */
public final class SelectionRepositoryFactory implements Provider<PortRepository> {
  private final NetworkModule module;
  private final Provider<VpnSdk> apiClientProvider;

  public SelectionRepositoryFactory(NetworkModule module, Provider<VpnSdk> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PortRepository get() {
    return provide(module, apiClientProvider.get());
  }

  public static SelectionRepositoryFactory create(NetworkModule module, Provider<VpnSdk> apiClientProvider) {
    return new SelectionRepositoryFactory(module, apiClientProvider);
  }

  public static PortRepository provide(NetworkModule instance, VpnSdk apiClient) {
    return Preconditions.checkNotNull(instance.provideSelectionRepository(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
