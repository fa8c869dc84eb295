package platform.kit.vpn.sdk.util.device;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * Facts about the device the SDK runs on.
 */
public final class SDKContext {

    private SDKContext() {
    }

    /**
     * A TV: the UI is in television mode, or the device has the leanback (TV launcher) feature.
     */
    public static boolean isTVDevice(Context context) {
        // getSystemService may return null; then only the leanback feature decides.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }
}
