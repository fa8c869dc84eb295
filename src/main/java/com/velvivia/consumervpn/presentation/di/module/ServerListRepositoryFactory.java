/*
 * Supplies a ServerListRepository to the graph on demand. It keeps the module plus providers for
 * the SDK and WorkManager, and each get resolves both before delegating to the static provide,
 * which null-checks the module's result.
 */
package com.velvivia.consumervpn.presentation.di.module;

import androidx.work.WorkManager;
import app.data.repo.ServerListRepository;
import vpn.sdk.VpnSdk;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the server list repository from NetworkModule.provideServerListRepository.
 */
public final class ServerListRepositoryFactory implements Provider<ServerListRepository> {
  private final NetworkModule module;
  private final Provider<VpnSdk> apiClientProvider;
  private final Provider<WorkManager> workManagerProvider;

  public ServerListRepositoryFactory(NetworkModule module, Provider<VpnSdk> apiClientProvider, Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ServerListRepository get() {
    // Both dependencies are resolved on every get, SDK first and then WorkManager, and
    // NetworkModule builds a new ServersRepository from them each time.
    return provide(module, apiClientProvider.get(), workManagerProvider.get());
  }

  public static ServerListRepositoryFactory create(NetworkModule module, Provider<VpnSdk> apiClientProvider, Provider<WorkManager> workManagerProvider) {
    return new ServerListRepositoryFactory(module, apiClientProvider, workManagerProvider);
  }

  /**
   * The two arguments must follow the module method's order: SDK, then WorkManager.
   */
  public static ServerListRepository provide(NetworkModule instance, VpnSdk apiClient, WorkManager workManager) {
    return Preconditions.checkNotNull(instance.provideServerListRepository(apiClient, workManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
