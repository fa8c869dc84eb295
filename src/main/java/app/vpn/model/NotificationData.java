package app.vpn.model;

import android.app.Notification;

/**
 * A notification handed to the VPN SDK with its id, shown while connecting or when the VPN
 * permission is revoked. (The SDK implementation calls it VpnNotification.)
 */
public final class NotificationData {
    private final Notification notification;
    /**
     * Kept with the notification so the SDK gets both together.
     */
    private final int id;

    /**
     * Neither value is checked; a null notification is stored as given.
     */
    public NotificationData(Notification notification, int id) {
        this.notification = notification;
        this.id = id;
    }

    public Notification getNotification() {
        return notification;
    }

    public int getId() {
        return id;
    }
}
