/*
 * Extends the WireGuard Go backend's VPN service to keep it in the foreground and to report
 * revocation. Each protect call posts the shared connection notification and starts the foreground
 * state with it before handing the socket to the backend. onUnbind and onDestroy stop the
 * foreground state and remove the notification. onRevoke sends a local broadcast flagging the
 * revocation before the backend handles it.
 */
package com.wireguard.android.segregation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.log.Log
import vpn.api.notification.ConnectionNotification
import com.wireguard.android.backend.GoBackend

open class BackendVpnService : GoBackend.VpnService() {

    private val tag = "WireGuard/" + BackendVpnService::class.java.simpleName

    override fun onCreate() {
        Log.Logger.debug("%s: %s",
            tag, "VPN Service (BackendVpnService) created"
        )

        super.onCreate()
    }

    override fun onDestroy() {
        Log.Logger.debug("%s: %s",
            tag, "VPN Service (BackendVpnService) destroyed"
        )
        stopForeground(true)

        super.onDestroy()
    }

    override fun onRevoke() {
        Intent("com.cyvano.vpn.module.strongswan.api.service.BROADCAST_VPN_WRAPPER").also {
            it.putExtra("com.wireguard.android.backend.BROADCAST_MESSAGE_VPN_REVOKED", true)
            LocalBroadcastManager.getInstance(this).sendBroadcast(it)
        }
        super.onRevoke()
    }

    override fun onUnbind(intent: Intent): Boolean {
        stopForeground(true)
        return super.onUnbind(intent)
    }

    override fun protect(fd: Int): Boolean {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(
            connectionNotification.notificationId,
            connectionNotification.notification
        )

        startForeground(
            connectionNotification.notificationId,
            connectionNotification.notification
        )

        return super.protect(fd)
    }

    companion object {
        /**
         * Held in the companion, so every instance of the service uses one notification. Because
         * it is lateinit, reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var connectionNotification: ConnectionNotification
    }
}
