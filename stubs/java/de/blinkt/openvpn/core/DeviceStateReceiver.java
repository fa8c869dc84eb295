/*
 * Stand-in for the OpenVPN engine's DeviceStateReceiver (ics-openvpn fork): follows the device's
 * network. When the network goes away, the connection is paused after a grace period; when a network
 * comes back after that, the connection is made again.
 */
package de.blinkt.openvpn.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class DeviceStateReceiver extends BroadcastReceiver implements VpnStatus.ByteCountListener {

    public enum connectState {
        SHOULDBECONNECTED,
        PENDINGDISCONNECT,
        DISCONNECTED
    }

    /** How long a lost network may take to come back before the connection is paused. */
    private static final long DISCONNECT_WAIT_MS = 20_000;

    private final OpenVPNManagement mManagement;

    protected connectState network = connectState.SHOULDBECONNECTED;

    /** DISCONNECTED while the user (or the app) has paused the connection. */
    protected connectState userpause = connectState.SHOULDBECONNECTED;

    protected NetworkInfo lastConnectedNetwork;

    protected final Handler mDisconnectHandler = new Handler(Looper.getMainLooper());

    protected final Runnable mDelayDisconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // Only the state is reported here; the engine's receiver also pauses the running
            // connection through its management.
            network = connectState.DISCONNECTED;
            if (userpause == connectState.DISCONNECTED) {
                VpnStatus.updateState("USERPAUSE", "", ConnectionStatus.LEVEL_VPNPAUSED);
            } else {
                VpnStatus.updateState("NONETWORK", "", ConnectionStatus.LEVEL_NONETWORK);
            }
        }
    };

    public DeviceStateReceiver(OpenVPNManagement management) {
        mManagement = management;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only connectivity changes are handled, while the engine's receiver also follows the
        // screen turning off and on.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            networkStateChange(context);
        }
    }

    public void networkStateChange(Context context) {
        NetworkInfo info = getCurrentNetworkInfo(context);
        if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
            connectState before = network;
            lastConnectedNetwork = info;
            network = connectState.SHOULDBECONNECTED;
            mDisconnectHandler.removeCallbacks(mDelayDisconnectRunnable);
            if (before == connectState.DISCONNECTED && userpause == connectState.SHOULDBECONNECTED) {
                mManagement.reconnect();
            }
        } else if (network == connectState.SHOULDBECONNECTED) {
            network = connectState.PENDINGDISCONNECT;
            mDisconnectHandler.postDelayed(mDelayDisconnectRunnable, DISCONNECT_WAIT_MS);
        }
    }

    public NetworkInfo getCurrentNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    public connectState getNetworkState() {
        return network;
    }

    /** Never called: the stand-in moves no data. */
    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
    }
}
