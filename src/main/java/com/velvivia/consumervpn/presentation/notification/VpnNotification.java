/*
 * Pairs a built notification with the id it should be posted under.
 */
package com.velvivia.consumervpn.presentation.notification;

import android.app.Notification;

public interface VpnNotification {

    int getId();

    Notification getNotification();
}
