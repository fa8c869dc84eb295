package com.cyvano.vpn.module.strongswan.api.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import app.log.Log;
import app.notification.ConnectionNotification;

import org.strongswan.android.logic.c;

/**
 * Holds the connection notification and the fallback notification, and stops the VPN when
 * permission is revoked.
 */
public final class VPNModuleStrongSwanVpnStateService extends c {

    private ConnectionNotification notification;

    private ConnectionNotification fallbackNotification;

    private final BroadcastReceiver revokeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("com.cyvano.vpn.module.strongswan.api.service.VPN_REVOKED")) {
                l_2 l = x();
                // A revoke only acts while connecting or connected; in any other state it is
                // ignored.
                switch (l) {
                    case CONNECTING:
                    case CONNECTED:
                        Log.Logger.info("VPN permission revoked");
                        // The fallback notification is posted so the user is still told after the
                        // foreground notification goes away.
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
        // Unregistered first so that a revoke arriving during the disconnect is not handled twice.
        g.q.a.a.b(this).e(revokeReceiver);
        A();
        B(h_2.NO_ERROR);
        Intent intent = new Intent(this, StrongSwanService.class);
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
    public void r(Bundle extras, boolean cleared) {
        // When no extras are given, the current profile's uuid and password are used.
        if (extras == null) {
            extras = new Bundle();
            extras.putString("_uuid", i.z().toString());
            extras.putString("password", i.r());
        }
        Intent intent = new Intent(this, StrongSwanService.class);
        // On a clean start n_4.c() runs; otherwise the start is marked as a retry.
        if (cleared) {
            n_4.c();
        } else {
            extras.putBoolean("retry", true);
        }
        intent.putExtras(extras);
        g.h.e.a.h(this, intent);
        // Registered on each start so that revocations are only heard while a connection was
        // requested.
        g.q.a.a.b(this).c(revokeReceiver, new IntentFilter("com.cyvano.vpn.module.strongswan.api.service.BROADCAST_VPN_WRAPPER"));
    }

}
