/*
 * Drives VPN engines through ConfigurationFactory objects and fans their reports out to listeners.
 * connect and disconnect are synchronized, so module switches run one at a time, while the
 * callbacks updateState, updateTrafficStats and postEvent run without the lock and read the
 * volatile module field.
 */
package app.sdk.vpn;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.network.ConnectivityNetworkState;
import app.network.NetworkStateProvider;
import vpn.api.TrafficStats;
import vpn.api.VpnModule;
import vpn.api.VpnStateManager;
import vpn.api.configuration.ConfigurationFactory;
import vpn.api.event.StateEvent;

/**
 * Keeps the module of the current connection and hands what it reports to the listeners. A new
 * connection ends the current one first.
 */
public final class VpnControllerImpl implements VpnController, VpnStateManager {
    private final Context context;
    private final NetworkStateProvider networkStateProvider;
    /**
     * Copy-on-write so callbacks can iterate while addListener runs on another thread, without a
     * ConcurrentModificationException.
     */
    private final List<VpnEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile VpnModule module;

    public VpnControllerImpl(Context context) {
        this.context = context;
        this.networkStateProvider = new ConnectivityNetworkState(
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @Override
    public void addListener(VpnEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void connect(ConfigurationFactory<?> configuration) {
        // The lock is reentrant, so calling disconnect while holding it is allowed; the old module
        // is torn down before the new one is built.
        disconnect();
        VpnModule next = configuration.createConfiguration(context, this, networkStateProvider);
        // Stored before connect so log events the new module posts while starting are tagged with
        // its class name.
        module = next;
        next.connect();
    }

    @Override
    public synchronized void disconnect() {
        VpnModule current = module;
        // Cleared before the old module disconnects, so its teardown logs carry the tag VPN.
        module = null;
        if (current != null) {
            current.disconnect();
        }
    }

    @Override
    public void updateState(int state, int messageResId) {
        for (VpnEventListener listener : listeners) {
            listener.onStateChanged(state, messageResId);
        }
    }

    @Override
    public void updateTrafficStats(TrafficStats trafficStats) {
        // Bytes out are the upload and bytes in the download, matching VpnDataTransfer's argument
        // order.
        VpnDataTransfer transfer = new VpnDataTransfer(trafficStats.getByteOut(), trafficStats.getByteIn());
        for (VpnEventListener listener : listeners) {
            listener.onDataTransferred(transfer);
        }
    }

    @Override
    public void postEvent(StateEvent event) {
        VpnModule current = module;
        VpnLog log = new VpnLog(current == null ? "VPN" : current.getClass().getSimpleName(), event.getMessage());
        for (VpnEventListener listener : listeners) {
            listener.onVpnLog(log);
        }
    }
}
