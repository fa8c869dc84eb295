package com.velvivia.consumervpn.presentation.di.module;

import androidx.work.WorkManager;
import app.data.repo.ServerListRepository;
import vpn.sdk.VpnSdk;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the server list repository from NetworkModule.provideServerRepository.
 */
public final class ServerRepositoryFactory implements Provider<ServerListRepository> {
  private final NetworkModule module;
  private final Provider<VpnSdk> apiClientProvider;
  private final Provider<WorkManager> workManagerProvider;

  public ServerRepositoryFactory(NetworkModule module, Provider<VpnSdk> apiClientProvider, Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ServerListRepository get() {
    return provide(module, apiClientProvider.get(), workManagerProvider.get());
  }

  public static ServerRepositoryFactory create(NetworkModule module, Provider<VpnSdk> apiClientProvider, Provider<WorkManager> workManagerProvider) {
    return new ServerRepositoryFactory(module, apiClientProvider, workManagerProvider);
  }

  public static ServerListRepository provide(NetworkModule instance, VpnSdk apiClient, WorkManager workManager) {
    return Preconditions.checkNotNull(instance.provideServerRepository(apiClient, workManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
