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
  private final Provider<CommonRepository> settingsStoreProvider;
  private final Provider<CommonSettings> preferenceStoreProvider;
  private final Provider<PortRepository> selectionRepositoryProvider;

  public SettingsInteractorFactory(RepositoryModule module, Provider<CommonRepository> settingsStoreProvider, Provider<CommonSettings> preferenceStoreProvider, Provider<PortRepository> selectionRepositoryProvider) {
    this.module = module;
    this.settingsStoreProvider = settingsStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.selectionRepositoryProvider = selectionRepositoryProvider;
  }

  @Override
  public VpnRepository get() {
    return provide(module, settingsStoreProvider.get(), preferenceStoreProvider.get(), selectionRepositoryProvider.get());
  }

  public static SettingsInteractorFactory create(RepositoryModule module, Provider<CommonRepository> settingsStoreProvider, Provider<CommonSettings> preferenceStoreProvider, Provider<PortRepository> selectionRepositoryProvider) {
    return new SettingsInteractorFactory(module, settingsStoreProvider, preferenceStoreProvider, selectionRepositoryProvider);
  }

  public static VpnRepository provide(RepositoryModule instance, CommonRepository settingsStore, CommonSettings preferenceStore, PortRepository selectionRepository) {
    return Preconditions.checkNotNull(instance.provideSettingsInteractor(settingsStore, preferenceStore, selectionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
