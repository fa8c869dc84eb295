/*
 * Creates the VPN notifications, all posted on the supplied channel's id. Connected and connecting
 * share ConnectionNotification and differ only in their title and whether a timestamp is shown.
 * The recommendation category is chosen per device through DeviceUtils.
 */
package com.velvivia.consumervpn.presentation.notification.vpn;

import android.content.Context;

import app.location.CityAndCountryLocation;
import app.location.CountryLocation;

import com.velvivia.consumervpn.presentation.util.DeviceUtils;
import com.velvivia.consumervpn.presentation.notification.NotificationChannelBase;
import com.velvivia.consumervpn.presentation.notification.VpnNotification;

import app.data.model.ServerLocation;

import kotlin.jvm.internal.Intrinsics;

import org.vpn.surf.R;

public final class VpnNotificationFactory {

    private final Context context;
    private final NotificationChannelBase channel;

    public VpnNotificationFactory(Context context, NotificationChannelBase notificationChannel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationChannel, "notificationChannel");
        this.context = context;
        this.channel = notificationChannel;
    }

    public final VpnNotification createConnectedNotification(ServerLocation location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Only a CityAndCountryLocation has a city. For any other location the city is an empty
        // string.
        String city = (location instanceof CityAndCountryLocation)
                ? ((CityAndCountryLocation) location).getCity()
                : "";
        // A location that is neither type gives an empty country too. The title is then formatted
        // with two empty strings.
        String country = (location instanceof CityAndCountryLocation) ? ((CityAndCountryLocation) location).getCountry() :
                (location instanceof CountryLocation) ? ((CountryLocation) location).getCountry() :
                        "";
        // The format arguments are city first, then country.
        String title = context.getString(R.string.notification_vpn_connected_title, city, country);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(\n     …        country\n        )");
        // true starts the chronometer at the current time.
        return new ConnectionNotification(context, channel.getChannelId(), title, true,
                DeviceUtils.isRecommendationDevice(context));
    }

    public final VpnNotification createConnectingNotification() {
        String title = context.getString(R.string.notification_vpn_connecting);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…ification_vpn_connecting)");
        // false means no timestamp while the connection is still being made.
        return new ConnectionNotification(context, channel.getChannelId(), title, false,
                DeviceUtils.isRecommendationDevice(context));
    }

    public final VpnNotification createPermissionRevokedNotification() {
        return new PermissionRevokedNotification(context, channel.getChannelId());
    }
}
