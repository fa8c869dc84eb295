/*
 * Runs the app's OpenVPN and strongSwan services under Robolectric, which records start intents
 * instead of delivering them and binds only to services registered for an intent. The constructor
 * creates the OpenVPN service and the strongSwan state service at once and registers their onBind
 * results, so a matching bindService from the app receives those binders. The charon service is
 * created lazily, on its first start intent. Tests then call runUntil, which repeatedly idles the
 * main looper and hands every queued start intent to its service until the condition holds.
 */
package vpn.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;
import com.cyvano.vpn.module.strongswan.api.service.StrongSwanService;
import com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanVpnStateService;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Does what the system does for the VPN services under Robolectric: grants the VPN permission,
 * creates the services, answers their binds with their binders and delivers the start commands the
 * app sends them.
 */
public final class VpnServicesHost {

    private final Application app;
    private final ShadowApplication shadowApp;
    private final ServiceController<VPNModuleOpenVPNService> openVpn;
    private final ServiceController<VPNModuleStrongSwanVpnStateService> stateService;
    /**
     * Null until the first StrongSwanService start intent arrives in deliver.
     */
    private ServiceController<StrongSwanService> charon;
    /**
     * One counter for both services, so every startCommand gets a distinct, increasing start id.
     */
    private int startId;

    public VpnServicesHost(Application app) {
        this.app = app;
        this.shadowApp = shadowOf(app);
        // The user has granted the VPN permission.
        ShadowVpnService.setPrepareResult(null);
        openVpn = Robolectric.buildService(VPNModuleOpenVPNService.class).create();
        // The START_SERVICE action matters: OpenVPNService.onBind returns its internal binder only
        // for that action and otherwise falls back to VpnService's.
        Intent openVpnBind = new Intent(app, VPNModuleOpenVPNService.class).setAction(OpenVPNService.START_SERVICE);
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(openVpnBind,
                new ComponentName(app, VPNModuleOpenVPNService.class), openVpn.get().onBind(openVpnBind));
        stateService = Robolectric.buildService(VPNModuleStrongSwanVpnStateService.class).create();
        Intent stateBind = new Intent(app, VPNModuleStrongSwanVpnStateService.class);
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(stateBind,
                new ComponentName(app, VPNModuleStrongSwanVpnStateService.class), stateService.get().onBind(stateBind));
    }

    /** Runs the main looper and the started services until the condition holds (10 s at most). */
    public void runUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is checked only between rounds, so a condition or delivery that blocks can
        // run past 10 s.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            // Drains every queued start, idling after each, because a start command can post work
            // or start another service.
            while ((started = shadowApp.getNextStartedService()) != null) {
                deliver(started);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The short sleep lets work on other threads progress before the condition is checked
            // again.
            Thread.sleep(10);
        }
    }

    private void deliver(Intent intent) {
        // Start intents must name their service class; an intent for any other class is dropped.
        String service = intent.getComponent().getClassName();
        if (service.equals(VPNModuleOpenVPNService.class.getName())) {
            openVpn.withIntent(intent).startCommand(0, ++startId);
        } else if (service.equals(StrongSwanService.class.getName())) {
            if (charon == null) {
                charon = Robolectric.buildService(StrongSwanService.class).create();
                // Idling after creation lets work that onCreate posted run before the first start
                // command.
                shadowOf(Looper.getMainLooper()).idle();
            }
            charon.withIntent(intent).startCommand(0, ++startId);
        }
    }
}
