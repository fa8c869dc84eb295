/*
 * Builds the AuthRepository from six repositories. Each get() pulls one instance from every
 * provider, left to right in field order, and hands them with the RepositoryModule to the static
 * provide. That method calls provideAuthRepository and turns a null result into a
 * NullPointerException. The factory holds providers rather than their values, so each get()
 * receives whatever the providers return at that moment, which may be new instances.
 */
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
 * Provides the AuthRepository from RepositoryModule.provideAuthRepository.
 */
public final class AuthRepositoryFactory implements Provider<AuthRepository> {
  private final RepositoryModule module;
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;
  private final Provider<CommonRepository> commonRepositoryProvider;
  private final Provider<CommonSettings> commonSettingsProvider;
  private final Provider<LoginRepository> loginRepositoryProvider;
  private final Provider<VpnAuthRepository> vpnAuthRepositoryProvider;
  private final Provider<ServerListRepository> serverListRepositoryProvider;

  /**
   * The constructor only stores the providers and calls none of them, so building the factory
   * creates no repositories.
   */
  public AuthRepositoryFactory(RepositoryModule module, Provider<CredentialsRepository> credentialsRepositoryProvider, Provider<CommonRepository> commonRepositoryProvider, Provider<CommonSettings> commonSettingsProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<VpnAuthRepository> vpnAuthRepositoryProvider, Provider<ServerListRepository> serverListRepositoryProvider) {
    this.module = module;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.commonSettingsProvider = commonSettingsProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.vpnAuthRepositoryProvider = vpnAuthRepositoryProvider;
    this.serverListRepositoryProvider = serverListRepositoryProvider;
  }

  @Override
  public AuthRepository get() {
    // Argument order must match provideAuthRepository: credentials, common repository, common
    // settings, login, VPN auth, then server list; the six types all differ, so a swap fails to
    // compile.
    return provide(module, credentialsRepositoryProvider.get(), commonRepositoryProvider.get(), commonSettingsProvider.get(), loginRepositoryProvider.get(), vpnAuthRepositoryProvider.get(), serverListRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static AuthRepositoryFactory create(RepositoryModule module, Provider<CredentialsRepository> credentialsRepositoryProvider, Provider<CommonRepository> commonRepositoryProvider, Provider<CommonSettings> commonSettingsProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<VpnAuthRepository> vpnAuthRepositoryProvider, Provider<ServerListRepository> serverListRepositoryProvider) {
    return new AuthRepositoryFactory(module, credentialsRepositoryProvider, commonRepositoryProvider, commonSettingsProvider, loginRepositoryProvider, vpnAuthRepositoryProvider, serverListRepositoryProvider);
  }

  /**
   * Usable without a factory when all six repositories are already built; the message states the
   * rule that is broken when the module returns null.
   */
  public static AuthRepository provide(RepositoryModule instance, CredentialsRepository credentialsRepository, CommonRepository commonRepository, CommonSettings commonSettings, LoginRepository loginRepository, VpnAuthRepository vpnAuthRepository, ServerListRepository serverListRepository) {
    return Preconditions.checkNotNull(instance.provideAuthRepository(credentialsRepository, commonRepository, commonSettings, loginRepository, vpnAuthRepository, serverListRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
