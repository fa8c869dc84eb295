package app.sdk.vpn.service.core.setup.notification.config;

import android.app.Notification;

import vpn.api.notification.ConnectionNotification;

/**
 * A notification the app hands to the VPN layer for a connection, with the id to post it under.
 */
public final class NotificationConfiguration implements ConnectionNotification {
    private final Notification notification;
    private final int notificationId;

    /**
     * Both values are held as given; the VPN layer gets this same Notification object.
     */
    public NotificationConfiguration(Notification notification, int notificationId) {
        this.notification = notification;
        this.notificationId = notificationId;
    }

    @Override
    public int getNotificationId() {
        return notificationId;
    }

    @Override
    public Notification getNotification() {
        return notification;
    }
}
