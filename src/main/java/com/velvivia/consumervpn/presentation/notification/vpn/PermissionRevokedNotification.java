/*
 * Builds a one-time, dismissible notice that the VPN permission was revoked. Its fixed id differs
 * from the connection notification's id, so it does not replace that notification. It has text
 * only, with no content intent or actions, so tapping it just dismisses it through auto-cancel.
 */
package com.velvivia.consumervpn.presentation.notification.vpn;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.velvivia.consumervpn.presentation.notification.VpnNotification;

import kotlin.jvm.internal.Intrinsics;

import org.vpn.surf.R;

public final class PermissionRevokedNotification implements VpnNotification {

    private final int notificationId;
    private final String channelId;
    private final Context context;

    public PermissionRevokedNotification(Context context, String notificationChannel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationChannel, "notificationChannel");
        this.context = context;
        this.channelId = notificationChannel;

        // This value differs from 3399, so the two notifications can be shown at the same time.
        notificationId = 9933;
    }

    @Override
    public int getId() {
        return notificationId;
    }

    @Override
    public Notification getNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // Unlike the connection notification, the user can swipe this one away.
        builder.setOngoing(false);
        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentText(context.getText(R.string.notification_vpn_permission_revoked));
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification));
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        // CATEGORY_EVENT is set only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setCategory(NotificationCompat.CATEGORY_EVENT);
        }
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "NotificationCompat.Build…                }.build()");
        return notification;
    }
}
