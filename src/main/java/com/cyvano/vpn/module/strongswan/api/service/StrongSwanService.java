/*
 * A strongSwan Charon VPN service. Its constructor registers the service as the library context,
 * adds a keystore security provider, loads the native libraries and starts loading trusted
 * certificates in the background. onCreate sets up the log paths, a Handler, the profile data
 * source and the connection thread, then binds the state service. addNotification goes foreground
 * with the notification held by that bound state service, and onRevoke tells local listeners about
 * the revocation.
 */
package com.cyvano.vpn.module.strongswan.api.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.log.Log;
import vpn.api.notification.ConnectionNotification;

import java.io.File;
import java.security.Security;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.logic.CharonVpnService;
import org.strongswan.android.logic.TrustedCertificateManager;
import org.strongswan.android.security.LocalCertificateKeyStoreProvider;
import org.strongswan.android.security.StrongSwanContext;
import org.strongswan.android.security.StrongSwanContextProvider;

public final class StrongSwanService extends CharonVpnService implements StrongSwanContextProvider {

    public StrongSwanService() {

        // StrongSwanContext.contextProvider holds this instance; it is set before any of the
        // library setup below runs.
        StrongSwanContext.contextProvider = this;

        // Registers a JCA provider for the local certificate keystore for the whole process.
        Security.addProvider(new LocalCertificateKeyStoreProvider());

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Below API 18 each native library is loaded explicitly
            System.loadLibrary("strongswan");
            System.loadLibrary("tpmtss");
            System.loadLibrary("tncif");
            System.loadLibrary("tnccs");
            System.loadLibrary("imcv");
            System.loadLibrary("charon");
            System.loadLibrary("ipsec");
        }
        // This bridge library is loaded on every API level.
        System.loadLibrary("androidbridge");

        // The certificates load off the constructing thread; the executor is shut down once the
        // load is queued, so its thread ends after it.
        ExecutorService certificateLoader = Executors.newSingleThreadExecutor();
        certificateLoader.submit(() -> {
          TrustedCertificateManager.getInstance().load();
        });
        certificateLoader.shutdown();

    }

    @Override
    public void onCreate() {
        // The log lives in the app's files directory as charon.log.
        mLogFile = getFilesDir().getAbsolutePath() + File.separator + "charon.log";
        mAppDir = getFilesDir().getAbsolutePath();
        // The Handler is bound to the thread that calls onCreate, and addNotification posts its
        // foreground call there.
        mHandler = new Handler();

        mDataSource = new VpnProfileDataSource(this);
        // The profile data source is opened once, when the service is created.
        mDataSource.open();

        // The connection thread handles the connect and disconnect requests from here on.
        mConnectionHandler = new Thread(this);
        mConnectionHandler.start();

        Intent intent = new Intent(this, VPNModuleStrongSwanVpnStateService.class);
        // Binding fills mService, and until then addNotification returns without doing anything.
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onRevoke() {
        // The action and extra match the receiver that VPNModuleStrongSwanVpnStateService.connect
        // registers.
        Intent i = new Intent("com.cyvano.vpn.module.strongswan.api.service.BROADCAST_VPN_WRAPPER");
        i.putExtra("com.cyvano.vpn.module.strongswan.api.service.VPN_REVOKED", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
        super.onRevoke();
    }

    @Override
    protected void addNotification() {
        Log.Logger.debug("StrongSwanService(" + this + ") addNotification service: " + mService + ", Thread: " + Thread.currentThread());
        // Returns early unless the bound service is the module's state service and it holds a
        // notification.
        VPNModuleStrongSwanVpnStateService service = mService instanceof VPNModuleStrongSwanVpnStateService ? (VPNModuleStrongSwanVpnStateService) mService : null;
        if (service == null) return;
        ConnectionNotification notification = service.getNotification();
        if (notification == null) return;
        Log.Logger.debug("StrongSwanService(" + this + ") addNotification Notification: " + notification + ", Thread: " + Thread.currentThread());
        // Runs on the Handler's thread, and nothing happens while mHandler is null, which is
        // before onCreate.
        if (mHandler != null) mHandler.post(() -> {
            mShowNotification = true;
            startForeground(notification.getNotificationId(), notification.getNotification());
        });
    }

    @Override
    public void stateChanged() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
