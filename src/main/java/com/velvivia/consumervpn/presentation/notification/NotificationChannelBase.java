/*
 * Registers a single notification channel whose id and name come from subclasses. It uses low
 * importance and no launcher badge, so the channel's notifications appear without sound.
 */
package com.velvivia.consumervpn.presentation.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationChannelBase {

    private final NotificationManager notificationManager;

    public NotificationChannelBase(NotificationManager notificationManager) {
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        this.notificationManager = notificationManager;
    }

    /**
     * NotificationChannel exists only from API 26. The annotation does not guard the call, so
     * callers must check the version first.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public final void createChannel() {
        NotificationChannel channel = new NotificationChannel(getChannelId(), getChannelName(),
                NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        notificationManager.createNotificationChannel(channel);
    }

    public abstract String getChannelId();

    public abstract String getChannelName();
}
