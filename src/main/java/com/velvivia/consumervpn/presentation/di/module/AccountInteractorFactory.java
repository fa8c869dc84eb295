package com.velvivia.consumervpn.presentation.di.module;

import app.data.repo.LoginRepository;
import app.data.repo.ServerListRepository;
import app.vpn.auth.VpnAuthRepository;
import core.consumer.app.domain.repository.CommonRepository;
import core.consumer.app.domain.repository.CommonSettings;
import core.consumer.app.domain.repository.CredentialsRepository;
import core.consumer.app.domain.service.auth.AuthRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the account interactor from RepositoryModule.provideAccountInteractor.
 */
public final class AccountInteractorFactory implements Provider<AuthRepository> {
  private final RepositoryModule module;
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;
  private final Provider<CommonRepository> settingsStoreProvider;
  private final Provider<CommonSettings> preferenceStoreProvider;
  private final Provider<LoginRepository> accountRepositoryProvider;
  private final Provider<VpnAuthRepository> authRepositoryProvider;
  private final Provider<ServerListRepository> serverRepositoryProvider;

  public AccountInteractorFactory(RepositoryModule module, Provider<CredentialsRepository> credentialsRepositoryProvider, Provider<CommonRepository> settingsStoreProvider, Provider<CommonSettings> preferenceStoreProvider, Provider<LoginRepository> accountRepositoryProvider, Provider<VpnAuthRepository> authRepositoryProvider, Provider<ServerListRepository> serverRepositoryProvider) {
    this.module = module;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.serverRepositoryProvider = serverRepositoryProvider;
  }

  @Override
  public AuthRepository get() {
    return provide(module, credentialsRepositoryProvider.get(), settingsStoreProvider.get(), preferenceStoreProvider.get(), accountRepositoryProvider.get(), authRepositoryProvider.get(), serverRepositoryProvider.get());
  }

  public static AccountInteractorFactory create(RepositoryModule module, Provider<CredentialsRepository> credentialsRepositoryProvider, Provider<CommonRepository> settingsStoreProvider, Provider<CommonSettings> preferenceStoreProvider, Provider<LoginRepository> accountRepositoryProvider, Provider<VpnAuthRepository> authRepositoryProvider, Provider<ServerListRepository> serverRepositoryProvider) {
    return new AccountInteractorFactory(module, credentialsRepositoryProvider, settingsStoreProvider, preferenceStoreProvider, accountRepositoryProvider, authRepositoryProvider, serverRepositoryProvider);
  }

  public static AuthRepository provide(RepositoryModule instance, CredentialsRepository credentialsRepository, CommonRepository settingsStore, CommonSettings preferenceStore, LoginRepository accountRepository, VpnAuthRepository authRepository, ServerListRepository serverRepository) {
    return Preconditions.checkNotNull(instance.provideAccountInteractor(credentialsRepository, settingsStore, preferenceStore, accountRepository, authRepository, serverRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
