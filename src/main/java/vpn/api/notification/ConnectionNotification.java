package vpn.api.notification;

import android.app.Notification;

/**
 * A notification a VPN service shows, with the id it is posted under.
 */
public interface ConnectionNotification {

    /**
     * Posting another notification under this id replaces the shown one instead of adding a
     * second.
     */
    int getNotificationId();

    Notification getNotification();
}
