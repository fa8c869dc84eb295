package com.velvivia.consumervpn.presentation.di.module;

import app.data.repo.LoginRepository;
import vpn.sdk.VpnSdk;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the session repository (login and logout over the SDK) from NetworkModule.provideAccountRepository.
 */
public final class AccountRepositoryFactory implements Provider<LoginRepository> {
  private final NetworkModule module;
  private final Provider<VpnSdk> apiClientProvider;

  public AccountRepositoryFactory(NetworkModule module, Provider<VpnSdk> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public LoginRepository get() {
    return provide(module, apiClientProvider.get());
  }

  public static AccountRepositoryFactory create(NetworkModule module, Provider<VpnSdk> apiClientProvider) {
    return new AccountRepositoryFactory(module, apiClientProvider);
  }

  public static LoginRepository provide(NetworkModule instance, VpnSdk apiClient) {
    return Preconditions.checkNotNull(instance.provideAccountRepository(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
