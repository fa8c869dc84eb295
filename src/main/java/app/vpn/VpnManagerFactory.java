/*
 * Provides VpnManager instances for injection. get asks each of the five providers for a value and
 * passes them in a fixed order to the VpnManager constructor, so every call builds a new manager.
 * create and newInstance let the same construction start from providers or from ready values.
 */
package app.vpn;

import android.content.Context;

import javax.inject.Provider;

import app.vpn.config.GeoInfoUpdater;
import app.vpn.config.VpnConnector;
import app.vpn.update.ServerToJoinMapper;

public final class VpnManagerFactory implements Provider<VpnManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerRepository> serverRepositoryProvider;

  /**
   * Supplies the VpnConnector passed third to the constructor.
   */
  private final Provider<VpnConnector> configProvider;

  /**
   * Supplies the ServerToJoinMapper passed fourth.
   */
  private final Provider<ServerToJoinMapper> maintenanceProvider;

  /**
   * Supplies the GeoInfoUpdater passed fifth.
   */
  private final Provider<GeoInfoUpdater> statusProvider;

  public VpnManagerFactory(Provider<Context> contextProvider,
      Provider<ServerRepository> serverRepositoryProvider,
      Provider<VpnConnector> configProvider,
      Provider<ServerToJoinMapper> maintenanceProvider,
      Provider<GeoInfoUpdater> statusProvider) {
    this.contextProvider = contextProvider;
    this.serverRepositoryProvider = serverRepositoryProvider;
    this.configProvider = configProvider;
    this.maintenanceProvider = maintenanceProvider;
    this.statusProvider = statusProvider;
  }

  public static VpnManagerFactory create(Provider<Context> contextProvider,
      Provider<ServerRepository> serverRepositoryProvider,
      Provider<VpnConnector> configProvider,
      Provider<ServerToJoinMapper> maintenanceProvider,
      Provider<GeoInfoUpdater> statusProvider) {
    return new VpnManagerFactory(
        contextProvider,
        serverRepositoryProvider,
        configProvider,
        maintenanceProvider,
        statusProvider);
  }

  public static VpnManager newInstance(Context context,
      ServerRepository serverRepository,
      VpnConnector config,
      ServerToJoinMapper maintenance,
      GeoInfoUpdater status) {
    // The argument order must match VpnManager's constructor. The VpnConnector, ServerToJoinMapper
    // and GeoInfoUpdater travel under the parameter names config, maintenance and status.
    return new VpnManager(
        context,
        serverRepository,
        config,
        maintenance,
        status);
  }

  @Override
  public VpnManager get() {
    // Every provider is queried on each call, so whether the parts are shared depends on the
    // providers' own scoping.
    return newInstance(
        contextProvider.get(),
        serverRepositoryProvider.get(),
        configProvider.get(),
        maintenanceProvider.get(),
        statusProvider.get());
  }
}
