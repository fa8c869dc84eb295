package app.network;

/**
 * Callers compare the result against 2 to decide whether to skip the network.
 */
public interface NetworkStateProvider {
  /**
   * @return 1 when connected, 2 when no network can be used
   */
  int getNetworkState();
}
