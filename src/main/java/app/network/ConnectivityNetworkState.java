/*
 * Turns Android's ConnectivityManager into the codes NetworkStateProvider documents: 1 only when
 * an active network exists and is CONNECTED, otherwise 2.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityNetworkState implements NetworkStateProvider {
  private final ConnectivityManager connectivityManager;

  public ConnectivityNetworkState(ConnectivityManager connectivityManager) {
    this.connectivityManager = connectivityManager;
  }

  @Override public int getNetworkState() {
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    if (networkInfo == null) {
      return 2;
    }
    // CONNECTING, DISCONNECTED and every other state fall through to 2.
    switch (networkInfo.getState()) {
      case CONNECTED:
        return 1;
      default:
        return 2;
    }
  }
}
