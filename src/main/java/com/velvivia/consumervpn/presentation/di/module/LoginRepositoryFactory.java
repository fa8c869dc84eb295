/*
 * Supplies the LoginRepository. get() fetches a VpnSdk and passes it through the static provide to
 * NetworkModule.provideLoginRepository; a null result is rejected.
 */
package com.velvivia.consumervpn.presentation.di.module;

import app.data.repo.LoginRepository;
import vpn.sdk.VpnSdk;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the session repository (login and logout over the SDK) from NetworkModule.provideLoginRepository.
 */
public final class LoginRepositoryFactory implements Provider<LoginRepository> {
  private final NetworkModule module;
  private final Provider<VpnSdk> apiClientProvider;

  public LoginRepositoryFactory(NetworkModule module, Provider<VpnSdk> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public LoginRepository get() {
    // The SDK is fetched on each get(). AppModule's VpnSdk methods call VpnSdkImpl.Factory.create
    // every time, so whether repositories share an SDK depends on the provider passed in.
    return provide(module, apiClientProvider.get());
  }

  public static LoginRepositoryFactory create(NetworkModule module, Provider<VpnSdk> apiClientProvider) {
    return new LoginRepositoryFactory(module, apiClientProvider);
  }

  public static LoginRepository provide(NetworkModule instance, VpnSdk apiClient) {
    return Preconditions.checkNotNull(instance.provideLoginRepository(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
