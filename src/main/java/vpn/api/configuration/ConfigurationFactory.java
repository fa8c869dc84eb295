package vpn.api.configuration;

import android.content.Context;

import app.network.NetworkStateProvider;
import vpn.api.VpnModule;
import vpn.api.VpnStateManager;

/**
 * The settings of one connection, able to create the engine's module for it.
 */
public interface ConfigurationFactory<T extends VpnModule> {

    /**
     * The state manager receives everything the created module reports; the context and network
     * state are handed to the module.
     */
    T createConfiguration(Context context, VpnStateManager vpnStateManager, NetworkStateProvider networkStateProvider);
}
