package com.velvivia.consumervpn.presentation.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Device checks for the notifications.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * A TV, where the ongoing notification goes in the recommendation row.
     */
    public static boolean isRecommendationDevice(Context context) {
        // getSystemService may return null, which counts as not a TV.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
