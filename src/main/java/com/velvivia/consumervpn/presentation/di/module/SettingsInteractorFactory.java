package com.velvivia.consumervpn.presentation.di.module;

import app.data.repo.PortRepository;
import core.consumer.app.domain.repository.CommonRepository;
import core.consumer.app.domain.repository.CommonSettings;
import core.consumer.app.domain.service.vpn.VpnRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the settings interactor from RepositoryModule.provideSettingsInteractor.
 */
public final class SettingsInteractorFactory implements Provider<VpnRepository> {
  private final RepositoryModule module;
  private final Provider<CommonRepository> commonRepositoryProvider;
  private final Provider<CommonSettings> preferenceStoreProvider;
  private final Provider<PortRepository> portRepositoryProvider;

  public SettingsInteractorFactory(RepositoryModule module, Provider<CommonRepository> commonRepositoryProvider, Provider<CommonSettings> preferenceStoreProvider, Provider<PortRepository> portRepositoryProvider) {
    this.module = module;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.portRepositoryProvider = portRepositoryProvider;
  }

  @Override
  public VpnRepository get() {
    return provide(module, commonRepositoryProvider.get(), preferenceStoreProvider.get(), portRepositoryProvider.get());
  }

  public static SettingsInteractorFactory create(RepositoryModule module, Provider<CommonRepository> commonRepositoryProvider, Provider<CommonSettings> preferenceStoreProvider, Provider<PortRepository> portRepositoryProvider) {
    return new SettingsInteractorFactory(module, commonRepositoryProvider, preferenceStoreProvider, portRepositoryProvider);
  }

  public static VpnRepository provide(RepositoryModule instance, CommonRepository commonRepository, CommonSettings preferenceStore, PortRepository portRepository) {
    return Preconditions.checkNotNull(instance.provideSettingsInteractor(commonRepository, preferenceStore, portRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
