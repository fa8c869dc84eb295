/*
 * Supplies LoginRequestManager instances from a configuration source provider and a device info
 * provider.
 */
package app.account.login;

import javax.inject.Provider;

import app.api.ApiService;
import app.api.DeviceInfo;
import app.http.ConfigurationSource;

public final class LoginRequestManagerFactory implements Provider<LoginRequestManager> {
  private final Provider<ConfigurationSource<ApiService>> getConfigurationProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public LoginRequestManagerFactory(
      Provider<ConfigurationSource<ApiService>> getConfigurationProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public LoginRequestManager get() {
    // Each call pulls both dependencies afresh and builds a new manager, so its requests follow
    // whatever configuration source and device identifier the providers return at that moment.
    return newInstance(getConfigurationProvider.get(), deviceInfoProvider.get());
  }

  public static LoginRequestManagerFactory create(
      Provider<ConfigurationSource<ApiService>> getConfigurationProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new LoginRequestManagerFactory(getConfigurationProvider, deviceInfoProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static LoginRequestManager newInstance(
      ConfigurationSource<ApiService> getConfiguration, DeviceInfo deviceInfo) {
    return new LoginRequestManager(getConfiguration, deviceInfo);
  }
}
