/* Stand-in for the OpenVPN engine's VPNLaunchHelper (ics-openvpn fork): where the config goes and how the engine is started. */
package de.blinkt.openvpn.core;

import android.content.Context;

import java.io.File;

public final class VPNLaunchHelper {

    private VPNLaunchHelper() {
    }

    public static String[] buildOpenvpnArgv(Context context) {
        String binary = new File(context.getApplicationInfo().nativeLibraryDir, "libopenvpn.so").getPath();
        return new String[]{binary, "--config", getConfigFilePath(context)};
    }

    public static String getConfigFilePath(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/android.conf";
    }
}
