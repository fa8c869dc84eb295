/*
 * Builds the persistent VPN status notification used for both the connecting and the connected
 * states. Tapping it opens HomeActivity as a launcher entry. Its Disconnect action broadcasts
 * ACTION_DISCONNECT to VpnReceiver. The showTimestamp and recommended flags decide the start time
 * of the chronometer and the category.
 */
package com.velvivia.consumervpn.presentation.notification.vpn;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.velvivia.consumervpn.data.receivers.VpnReceiver;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.notification.VpnNotification;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.vpn.surf.R;

public final class ConnectionNotification implements VpnNotification {

    private final int notificationId;
    private final String channelId;
    private final String title;
    private final Context context;
    private final boolean showTimestamp;
    private final boolean recommended;

    public ConnectionNotification(Context context, String notificationChannel, String title, boolean showTimestamp,
                           boolean recommended) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationChannel, "notificationChannel");
        Intrinsics.checkNotNullParameter(title, "title");
        this.context = context;
        this.channelId = notificationChannel;
        this.title = title;
        this.showTimestamp = showTimestamp;
        this.recommended = recommended;

        // Every instance uses the same id, so posting the connected notification replaces the
        // connecting one.
        notificationId = 3399;
    }

    private PendingIntent buildDisconnectAction() {
        Intent intent = new Intent(context, VpnReceiver.class);
        intent.setAction("com.velvivia.consumervpn.presentation.ACTION_DISCONNECT");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single broadcast PendingIntent and
        // refreshes it each time a notification is built.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildContentIntent() {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN and LAUNCHER action and category make the intent match how the launcher opens
        // the app.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE |
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public int getId() {
        return notificationId;
    }

    @Override
    public Notification getNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

        builder.setLocalOnly(false);
        // An ongoing notification, with auto-cancel off, stays in place until the code removes it.
        // Neither a swipe nor a tap dismisses it.
        builder.setOngoing(true);
        // VISIBILITY_SECRET keeps the notification off the lock screen.
        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification));
        builder.setContentIntent(buildContentIntent());
        // The chronometer counts from the value given to setWhen.
        builder.setUsesChronometer(true);
        builder.setAutoCancel(false);
        // Rebuilding and reposting under the same id only alerts the first time.
        builder.setOnlyAlertOnce(true);
        builder.addAction(0, context.getString(R.string.notification_vpn_action_disconnect), buildDisconnectAction());
        builder.setContentTitle(title);
        builder.setShowWhen(true);
        // The connected state passes true, so the timer counts from the moment of building.
        // Connecting passes false, which sets when to 0.
        builder.setWhen(showTimestamp ? new Date().getTime() : 0);
        // Recommendation devices get CATEGORY_RECOMMENDATION. All others get CATEGORY_SERVICE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setCategory(recommended ? NotificationCompat.CATEGORY_RECOMMENDATION : NotificationCompat.CATEGORY_SERVICE);
        }
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "NotificationCompat.Build…  }\n            }.build()");
        return notification;
    }
}
