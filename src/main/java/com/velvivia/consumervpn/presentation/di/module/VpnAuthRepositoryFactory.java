/*
 * Supplies the VPN auth repository on demand. The factory keeps NetworkModule with providers for
 * the SDK and WorkManager, and each get resolves both, then calls the static provide, which builds
 * the repository through the module and rejects a null.
 */
package com.velvivia.consumervpn.presentation.di.module;

import androidx.work.WorkManager;
import app.vpn.auth.VpnAuthRepository;
import vpn.sdk.VpnSdk;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the auth repository (over the SDK and WorkManager) from NetworkModule.provideVpnAuthRepository.
 */
public final class VpnAuthRepositoryFactory implements Provider<VpnAuthRepository> {
  private final NetworkModule module;
  private final Provider<VpnSdk> apiClientProvider;
  private final Provider<WorkManager> workManagerProvider;

  public VpnAuthRepositoryFactory(NetworkModule module, Provider<VpnSdk> apiClientProvider, Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public VpnAuthRepository get() {
    // SDK and WorkManager are fetched on every get, and the module constructs a new
    // VpnAuthRepository from them each time, so nothing is cached here.
    return provide(module, apiClientProvider.get(), workManagerProvider.get());
  }

  public static VpnAuthRepositoryFactory create(NetworkModule module, Provider<VpnSdk> apiClientProvider, Provider<WorkManager> workManagerProvider) {
    return new VpnAuthRepositoryFactory(module, apiClientProvider, workManagerProvider);
  }

  public static VpnAuthRepository provide(NetworkModule instance, VpnSdk apiClient, WorkManager workManager) {
    return Preconditions.checkNotNull(instance.provideVpnAuthRepository(apiClient, workManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
