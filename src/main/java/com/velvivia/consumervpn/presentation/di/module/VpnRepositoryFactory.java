/*
 * Supplies the domain VpnRepository on demand. The factory holds RepositoryModule and providers
 * for the common store, common settings and protocol repository; each get resolves all three and
 * calls the static provide, which calls provideVpnRepository and null-checks the result.
 */
package com.velvivia.consumervpn.presentation.di.module;

import app.data.repo.PortRepository;
import core.consumer.app.domain.repository.CommonRepository;
import core.consumer.app.domain.repository.CommonSettings;
import core.consumer.app.domain.service.vpn.VpnRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the VpnRepository from RepositoryModule.provideVpnRepository.
 */
public final class VpnRepositoryFactory implements Provider<VpnRepository> {
  private final RepositoryModule module;
  /**
   * The common store and settings are also inputs to the auth and support objects, so their scope
   * decides whether this repository shares state with those.
   */
  private final Provider<CommonRepository> commonRepositoryProvider;
  private final Provider<CommonSettings> commonSettingsProvider;
  private final Provider<PortRepository> portRepositoryProvider;

  public VpnRepositoryFactory(RepositoryModule module, Provider<CommonRepository> commonRepositoryProvider, Provider<CommonSettings> commonSettingsProvider, Provider<PortRepository> portRepositoryProvider) {
    this.module = module;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.commonSettingsProvider = commonSettingsProvider;
    this.portRepositoryProvider = portRepositoryProvider;
  }

  @Override
  public VpnRepository get() {
    // Resolution order is store, settings, then protocol repository, matching the module method;
    // each get yields a new VpnRepository.
    return provide(module, commonRepositoryProvider.get(), commonSettingsProvider.get(), portRepositoryProvider.get());
  }

  public static VpnRepositoryFactory create(RepositoryModule module, Provider<CommonRepository> commonRepositoryProvider, Provider<CommonSettings> commonSettingsProvider, Provider<PortRepository> portRepositoryProvider) {
    return new VpnRepositoryFactory(module, commonRepositoryProvider, commonSettingsProvider, portRepositoryProvider);
  }

  public static VpnRepository provide(RepositoryModule instance, CommonRepository commonRepository, CommonSettings commonSettings, PortRepository portRepository) {
    return Preconditions.checkNotNull(instance.provideVpnRepository(commonRepository, commonSettings, portRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
