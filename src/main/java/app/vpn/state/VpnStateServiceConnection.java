/*
 * Connects Android's service-binding callbacks to a VpnStateServiceHolder. On connection it pulls
 * the VpnStateService out of the binder and hands it to the holder, and on disconnection it hands
 * the holder null.
 */
package app.vpn.state;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.log.Log;
import kotlin.jvm.internal.Intrinsics;
import org.strongswan.android.logic.VpnStateService;

public final class VpnStateServiceConnection implements ServiceConnection {

    /**
     * The same holder gets both the connected service and the later null.
     */
    private final VpnStateServiceHolder serviceHolder;

    public VpnStateServiceConnection(final VpnStateServiceHolder vpnStateServiceHolder) {
        Intrinsics.checkNotNullParameter(vpnStateServiceHolder, "vpnStateServiceHolder");
        this.serviceHolder = vpnStateServiceHolder;
    }

    @Override
    public void onServiceConnected(
            final ComponentName componentName,
            final IBinder service
    ) {
        // Only the binder is checked for null; componentName is never read.
        Intrinsics.checkNotNullParameter(service, "service");
        Log.Logger.log("VpnStateServiceConnection(" + this + ") service connected: " + service);
        // The cast throws ClassCastException if the binder is not a VpnStateService.LocalBinder,
        // for example when a different service is bound.
        serviceHolder.setService(((VpnStateService.LocalBinder) service).getService());
    }

    @Override
    public void onServiceDisconnected(
            final ComponentName componentName
    ) {
        Log.Logger.log("VpnStateServiceConnection(" + this + ") service disconnected");
        // Passing null tells the holder the service is gone until the next connection callback.
        serviceHolder.setService(null);
    }

}
