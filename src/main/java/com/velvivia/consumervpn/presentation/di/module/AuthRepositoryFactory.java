package com.velvivia.consumervpn.presentation.di.module;

import androidx.work.WorkManager;
import app.vpn.auth.VpnAuthRepository;
import vpn.sdk.VpnSdk;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the auth repository (over the SDK and WorkManager) from NetworkModule.provideAuthRepository.
 */
public final class AuthRepositoryFactory implements Provider<VpnAuthRepository> {
  private final NetworkModule module;
  private final Provider<VpnSdk> apiClientProvider;
  private final Provider<WorkManager> workManagerProvider;

  public AuthRepositoryFactory(NetworkModule module, Provider<VpnSdk> apiClientProvider, Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public VpnAuthRepository get() {
    return provide(module, apiClientProvider.get(), workManagerProvider.get());
  }

  public static AuthRepositoryFactory create(NetworkModule module, Provider<VpnSdk> apiClientProvider, Provider<WorkManager> workManagerProvider) {
    return new AuthRepositoryFactory(module, apiClientProvider, workManagerProvider);
  }

  public static VpnAuthRepository provide(NetworkModule instance, VpnSdk apiClient, WorkManager workManager) {
    return Preconditions.checkNotNull(instance.provideAuthRepository(apiClient, workManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
