/*
 * A concrete channel with a fixed id and a display name supplied by the caller. Every instance
 * therefore points to the same system channel, whatever title is passed.
 */
package com.velvivia.consumervpn.presentation.notification.vpn;

import android.app.NotificationManager;

import com.velvivia.consumervpn.presentation.notification.NotificationChannelBase;

import kotlin.jvm.internal.Intrinsics;

public final class VpnNotificationChannel extends NotificationChannelBase {

    private final String channelId;
    private final String channelName;

    public VpnNotificationChannel(String title, NotificationManager notificationManager) {
        super(notificationManager);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        channelName = title;
        // A constant id lets later calls to createChannel match the existing channel instead of
        // adding new ones.
        channelId = "VpnNotificationChannel";
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public String getChannelName() {
        return channelName;
    }
}
