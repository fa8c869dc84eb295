package vpn.api;

/**
 * One VPN connection of one engine, as the controller drives it. State codes: 0 disconnected,
 * 1 connecting, 2 connected, 3 error.
 */
public interface VpnModule {

    void connect();

    void disconnect();

    /**
     * One of the codes listed above, from 0 (disconnected) to 3 (error).
     */
    int getState();
}
