package app.sdk.vpn;

import vpn.api.configuration.ConfigurationFactory;

/**
 * Runs one VPN connection at a time, of whichever engine its configuration names.
 */
public interface VpnController {

    void addListener(VpnEventListener listener);

    /**
     * Any running connection is ended before the new one starts.
     */
    void connect(ConfigurationFactory<?> configuration);

    void disconnect();
}
