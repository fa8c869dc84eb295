package com.cyvano.vpn.module.openvpn.api.service.connectivity;

import android.app.Notification;
import android.app.Service;

/**
 * Puts a VPN service in the foreground with the notification of its connection.
 */
public final class NotificationHelper {

    public void startForeground(int notificationId, Notification notification, Service service) {
        // Calling again with the same id replaces the shown notification rather than adding
        // another.
        service.startForeground(notificationId, notification);
    }
}
