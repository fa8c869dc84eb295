/*
 * A strongSwan state service that starts StrongSwanService with profile extras and holds two
 * notifications. StrongSwanService reads the main one when going foreground, and the fallback is
 * posted if VPN permission is revoked while connecting or connected. connect registers a receiver
 * for the revocation broadcast, and disconnectVpn, called by that receiver or directly,
 * unregisters it and sends the disconnect action.
 */
package com.cyvano.vpn.module.strongswan.api.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.log.Log;
import vpn.api.notification.ConnectionNotification;

import org.strongswan.android.logic.VpnStateService;

public final class VPNModuleStrongSwanVpnStateService extends VpnStateService {

    /**
     * Read by StrongSwanService.addNotification when it goes foreground.
     */
    private ConnectionNotification notification;

    /**
     * Shown only when revocation arrives while CONNECTING or CONNECTED.
     */
    private ConnectionNotification fallbackNotification;

    private final BroadcastReceiver revokeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A revocation arriving in any state other than CONNECTING or CONNECTED is ignored.
            if (intent.hasExtra("com.cyvano.vpn.module.strongswan.api.service.VPN_REVOKED")) {
                State state = getState();
                switch (state) {
                    case CONNECTING:
                    case CONNECTED:
                        Log.Logger.info("VPN permission revoked");
                        if (fallbackNotification != null) {
                            NotificationManagerCompat.from(context).notify(fallbackNotification.getNotificationId(), fallbackNotification
                                    .getNotification());
                        }
                        disconnectVpn();
                        break;
                }
            }
        }
    };

    public void disconnectVpn() {
        // Unregistering first stops further revocation broadcasts from reaching the receiver until
        // the next connect.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(revokeReceiver);
        resetRetryTimer();
        // Clears any pending retry and the error state before the service is asked to disconnect.
        setError(ErrorState.NO_ERROR);
        Intent intent = new Intent(this, StrongSwanService.class);
        // The disconnect action is sent to StrongSwanService, which extends CharonVpnService.
        intent.setAction("org.strongswan.android.CharonVpnService.DISCONNECT");
        startService(intent);
    }
    public final ConnectionNotification getNotification() {
        return notification;
    }

    public final ConnectionNotification getFallbackNotification() {
        return fallbackNotification;
    }

    public final void setNotification(ConnectionNotification notification) {
        this.notification = notification;
    }

    public final void setFallbackNotification(ConnectionNotification notification) {
        fallbackNotification = notification;
    }

    @Override
    public void connect(Bundle extras, boolean cleared) {
        // Null extras are built from mProfile's UUID and password, so mProfile must be set in that
        // case.
        if (extras == null) {
            extras = new Bundle();
            extras.putString("_uuid", mProfile.getUUID().toString());
            extras.putString("password", mProfile.getPassword());
        }
        Intent intent = new Intent(this, StrongSwanService.class);
        // On a clean start the retry timeout is reset; otherwise the start is marked as a retry.
        if (cleared) {
            mTimeoutProvider.reset();
        } else {
            extras.putBoolean("retry", true);
        }
        intent.putExtras(extras);
        // Because the service is started as a foreground service, Android expects it to call
        // startForeground soon, which StrongSwanService does in addNotification.
        ContextCompat.startForegroundService(this, intent);
        // The revocation receiver is active from here until disconnectVpn.
        LocalBroadcastManager.getInstance(this).registerReceiver(revokeReceiver, new IntentFilter("com.cyvano.vpn.module.strongswan.api.service.BROADCAST_VPN_WRAPPER"));
    }

}
