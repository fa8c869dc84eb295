/*
 * An OpenVPN service that gives remote clients a wrapper binder through which they hand in a
 * foreground notification and reach the internal management binder. For ExtendedProfile profiles
 * it replaces the device-state receiver with a NetworkChangeHandler, which later drives the MTU
 * choice in setLocalIP and the stop, reconnect and restart callbacks. Calls must come in order:
 * setNotification before onStartCommand for the service to go foreground, and a START_SERVICE bind
 * before getService. onDestroy clears the notification and the binder.
 */
package com.cyvano.vpn.module.openvpn.api.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.profile.model.ExtendedProfile;

import com.cyvano.vpn.module.openvpn.api.service.connectivity.NetworkChangeHandler;
import com.cyvano.vpn.module.openvpn.api.service.connectivity.NotificationHelper;
import com.cyvano.vpn.module.openvpn.api.service.connectivity.VpnStopListener;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.IOpenVPNServiceWrapper;
import de.blinkt.openvpn.core.OpenVPNManagement;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.Objects;

import timber.log.Timber;

public final class VPNModuleOpenVPNService extends OpenVPNService implements IOpenVPNServiceWrapper, VpnStopListener {

    /**
     * The MTU used on a mobile network when restart on change is enabled.
     */
    private static final int MOBILE_MTU = 1280;

    /**
     * Used only by showForegroundNotification.
     */
    private final NotificationHelper notificationHelper = new NotificationHelper();

    /**
     * Set in onBind, cleared in onDestroy, read by getService.
     */
    private IOpenVPNServiceInternal managementBinder;

    /**
     * Together with notificationId, supplied by setNotification and shown on the next
     * onStartCommand.
     */
    private Notification notification;

    private int notificationId;

    /**
     * Returned from both asBinder and onBind, whatever the bind action.
     */
    private final IOpenVPNServiceWrapper.Stub ipcBinder = new IOpenVPNServiceWrapper.Stub() {
        @Override
        public void setNotification(int id, Notification notification) throws RemoteException {
            VPNModuleOpenVPNService.this.setNotification(id, notification);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Transaction code LAST_CALL_TRANSACTION triggers onRevoke; any other code goes to the
            // stub's own dispatch of the two interface calls.
            if (code == IBinder.LAST_CALL_TRANSACTION) {
                VPNModuleOpenVPNService.this.onRevoke();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IOpenVPNServiceInternal getService() throws RemoteException {
            return VPNModuleOpenVPNService.this.getService();
        }
    };

    @Override
    public IBinder asBinder() {
        return ipcBinder;
    }

    @Override
    protected synchronized void registerDeviceStateReceiver(OpenVPNManagement management) {
        // When mProfile is not an ExtendedProfile, or is null, the superclass receiver is used
        // instead.
        ExtendedProfile profile = mProfile instanceof ExtendedProfile ? (ExtendedProfile) mProfile : null;
        if (profile == null) {
            super.registerDeviceStateReceiver(management);
        } else {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);

            // The handler is given the management link, this service as stop listener, and the
            // profile's temporary and enabled values.
            NetworkChangeHandler handler = new NetworkChangeHandler(management, this, profile.getTemporary(), profile.getEnabled());
            // Stored in mDeviceStateReceiver so that setLocalIP can find the handler later and
            // apply its MTU rule.
            mDeviceStateReceiver = handler;
            registerReceiver(handler, filter);
            // The handler also gets traffic byte counts, not just connectivity and screen
            // broadcasts.
            VpnStatus.addByteCountListener(handler);
        }
    }

    @Override
    public void setNotification(int id, Notification notification) throws RemoteException {
        this.notification = notification;
        notificationId = id;
    }

    @Override
    public void onStopRequested(StopReason reason) {
        // UserRequest stops the VPN, while DifferentNetwork reconnects instead of stopping.
        switch (reason) {
            case UserRequest: {
                getManagement().stopVPN(false);
                break;
            }
            case DifferentNetwork: {
                getManagement().reconnect();
                break;
            }
        }
    }

    @Override
    public void setLocalIP(String local, String netmask, int mtu, String mode) {
        // The handler exists only if registerDeviceStateReceiver took the ExtendedProfile branch;
        // otherwise the MTU passes through unchanged.
        NetworkChangeHandler handler = this.mDeviceStateReceiver instanceof NetworkChangeHandler ? (NetworkChangeHandler) mDeviceStateReceiver : null;
        if (handler != null) {

            // On a mobile network with restart on change enabled the MTU is lowered to MOBILE_MTU.
            if (handler.isRestartOnChange() && handler.getNetworkType(this) == ConnectivityManager.TYPE_MOBILE) {
                Timber.i("Overriding mtu to %d", MOBILE_MTU);
                // For example, a pushed MTU of 1500 on a mobile network becomes 1280 here.
                mtu = MOBILE_MTU;
            } else {
                Timber.i("Using default MTU %d", mtu);
            }
        }
        super.setLocalIP(local, netmask, mtu, mode);
    }

    @Override
    public void onRestartRequested() {
        // The current connection is stopped before a new one is started.
        getManagement().stopVPN(false);
        // startOpenVPN runs on a new thread so this callback returns at once instead of waiting.
        new Thread(() -> startOpenVPN()).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        String action = intent.getAction();
        // Only a START_SERVICE bind refreshes managementBinder; if the superclass binder is not an
        // IOpenVPNServiceInternal, the field becomes null.
        if (action != null && action.equals("de.blinkt.openvpn.START_SERVICE")) {
            IBinder binder = super.onBind(intent);
            managementBinder = binder instanceof IOpenVPNServiceInternal ? (IOpenVPNServiceInternal) binder : null;
        }
        return ipcBinder;
    }

    @Override
    public void onDestroy() {
        // Once cleared, a start command after the service is recreated stays out of the foreground
        // until a new notification is set.
        notification = null;
        notificationId = 0;
        managementBinder = null;
        super.onDestroy();
    }

    @Override
    public void onRevoke() {
        // Local listeners learn about the revocation before the superclass handles it.
        Intent broadcastIntent = new Intent("de.blinkt.openvpn.core.BROADCAST_VPN_WRAPPER");
        broadcastIntent.putExtra("de.blinkt.openvpn.core.VPN_REVOKED", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
        super.onRevoke();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Read once into a local, so the check and the call see the same value.
        Notification notification = this.notification;
        // Nothing goes to the foreground until setNotification has supplied a notification.
        if (notification != null) {
            showForegroundNotification(notificationId, notification, this);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void showNotification(String title, String content, String channel, long when, ConnectionStatus type) {
    }

    @Override
    public IOpenVPNServiceInternal getService() throws RemoteException {
        // Throws NullPointerException until onBind has received a START_SERVICE intent whose
        // binder is an IOpenVPNServiceInternal, and again after onDestroy.
        return Objects.requireNonNull(managementBinder);
    }

    /**
     * Passes this service's id and notification on to NotificationHelper.
     */
    public void showForegroundNotification(int notificationId, Notification notification, Service service) {
        notificationHelper.startForeground(notificationId, notification, service);
    }

}
