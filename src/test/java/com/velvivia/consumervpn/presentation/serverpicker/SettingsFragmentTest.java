/*
 * Logs the graph's VpnSdk in against ApiStandIn, opens settings from HomeActivity's menu, and
 * waits until the port preference is visible before reading any values. Choices are made by
 * calling each preference's change listener, as a tap would, and are then read back three ways:
 * the stored preference values, the settings repository inside the graph's connection interactor,
 * and the OpenVPN configuration file that a connect writes. The fields below are set by
 * openSettings and shared by both tests, and tearDown stops the server it started.
 */
package com.velvivia.consumervpn.presentation.serverpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreference;

import com.velvivia.consumervpn.data.receivers.VpnReceiver;
import com.velvivia.consumervpn.presentation.AppStart;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.logout.LogoutDialogFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.vpn.surf.R;

import app.data.model.ConnectionState;
import app.data.model.Connection;
import app.data.model.Transport;
import app.data.model.VpnProtocolType;
import app.rx.ext.RxConvert;
import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.vpn.VpnRepository;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import io.reactivex.schedulers.Schedulers;
import stubs.api.ApiStandIn;
import vpn.sdk.VpnSdk;
import vpn.sdk.VpnServicesHost;

/**
 * Settings in the home screen of an account logged in against the API stand-in: the stored values and
 * the database's ports, TCP (with its port) and IKEv2 chosen and read by the next connect, and log out;
 * TCP and scramble chosen, reconnect off, and the OpenVPN configuration the next connect writes.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStandIn api;

    @After
    public void tearDown() {
        api.stop();
    }

    private Provider<VpnSdk> graphSdk;
    private VpnServicesHost host;
    private HomeActivity home;
    private ListPreference port;
    private ListPreference protocol;

    /** Logs alice in against the API stand-in, opens settings from home's action bar and waits for their values. */
    private SettingsFragment openSettings() throws Exception {
        api = AppStart.startStandIn();
        // Reads the SDK from the component's provider by reflection, so the login reaches the same
        // SDK the screens are injected with.
        graphSdk = ReflectionHelpers.getField(ComponentHolder.INSTANCE.getComponent(), "apiClientProvider");
        RxConvert.toSingle(graphSdk.get().login("alice", "alice-pass")).blockingGet();
        host = new VpnServicesHost(app);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The menu click adds the settings fragment under the tag read below, and idling commits
        // it.
        shadowOf(home).clickMenuItem(R.id.item_settings);
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) home.getSupportFragmentManager().findFragmentByTag("org.vpn.surf:Settings");
        port = settings.findPreference(app.getString(R.string.preference_port_key));
        protocol = settings.findPreference(app.getString(R.string.preference_protocol_key));
        // The tests read port values only after the port preference is shown.
        host.runUntil(port::isVisible);
        return settings;
    }

    /** The connection interactor the graph gives the app (the notification's receiver's). */
    private static VpnService connectionInteractor() {
        // A fresh receiver injected from the component yields the interactor the graph builds,
        // without any service running.
        VpnReceiver receiver = new VpnReceiver();
        ComponentHolder.INSTANCE.getComponent().inject(receiver);
        return receiver.service;
    }

    @Test
    public void showsAndStoresTheSettingsAndLogsOut() throws Exception {
        SettingsFragment settings = openSettings();
        assertTrue(settings.findPreference(app.getString(R.string.preference_about_key)).isShown());
        ListPreference vpnProtocol = settings.findPreference(app.getString(R.string.preference_vpn_protocol_key));
        // The defaults stored, with the OpenVPN ports the database has for UDP.
        assertEquals("OPENVPN", vpnProtocol.getValue());
        assertEquals("UDP", protocol.getValue());
        assertEquals("1194", port.getValue());
        // Only 1194 is listed for UDP in the data used here.
        assertEquals(List.of("1194"), Arrays.asList(port.getEntryValues()));

        // As a choice in the lists makes it: the preference's change listener. TCP has other ports,
        // and the stored port becomes the one the list shows.
        protocol.callChangeListener("TCP");
        // The stored value changes only after the listener's work has run, so the test waits for
        // getValue.
        host.runUntil(() -> "TCP".equals(protocol.getValue()));
        assertEquals(List.of("443"), Arrays.asList(port.getEntryValues()));
        assertEquals("443", port.getValue());
        // settingsInteractor is taken out of the interactor, so the test reads exactly what the
        // next connect would read.
        VpnRepository connectionSettings = ReflectionHelpers.getField(connectionInteractor(), "settingsInteractor");
        vpnProtocol.callChangeListener("IKEV2");
        host.runUntil(() -> "IKEV2".equals(vpnProtocol.getValue()));
        // With IKEv2 the port list is disabled, while the stored transport and port stay TCP and
        // 443, as the next checks show.
        assertFalse(port.isEnabled());
        Connection.Settings read = connectionSettings.getConnectionSettings().blockingGet();
        assertEquals(VpnProtocolType.IKEV2, read.getConnectionProtocol());
        assertEquals(Transport.TCP, read.getVpnProtocol());
        assertEquals(443, read.getPort().getPort());

        // Empties the record of started activities, so the next read is the one that log out
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens home started
        }
        shadowOf(home).clickMenuItem(R.id.item_log_out);
        host.runUntil(() -> home.getSupportFragmentManager().findFragmentByTag(LogoutDialogFragment.getFragmentTag()) != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(LogoutDialogFragment.getFragmentTag());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so the confirmation's work finishes before the token and the
        // started intent are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(graphSdk.get().getConfig().getAccessToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTransportScrambleAndReconnectChoicesReachTheEngine() throws Exception {
        SettingsFragment settings = openSettings();
        SwitchPreference scramble = settings.findPreference(app.getString(R.string.preference_scramble_key));
        SwitchPreference reconnect = settings.findPreference(app.getString(R.string.preference_reconnect_key));
        VpnService connection = connectionInteractor();
        VpnRepository connectionSettings = ReflectionHelpers.getField(connection, "settingsInteractor");

        protocol.callChangeListener("TCP");
        host.runUntil(() -> "TCP".equals(protocol.getValue()));
        // Scramble is turned on after TCP, so the port that is then stored belongs to scrambled
        // TCP.
        scramble.callChangeListener(true);
        host.runUntil(scramble::isChecked);
        // The stored port follows the transport and scramble flag: the scrambled TCP record's 80.
        assertEquals(80, connectionSettings.getConnectionSettings().blockingGet().getPort().getPort());
        // Reconnect is off by default.
        assertFalse(reconnect.isChecked());
        // Connects through the interactor on an io thread and ignores how the call ends; the wait
        // below goes by the state the interactor reports.
        connection.connect().subscribeOn(Schedulers.io()).subscribe(() -> { }, error -> { });
        host.runUntil(() -> connection.getConnectionState().blockingGet() == ConnectionState.CONNECTED);

        // Read only after CONNECTED, once this connect has written its configuration.
        String config = new String(Files.readAllBytes(Paths.get(VPNLaunchHelper.getConfigFilePath(app))), StandardCharsets.UTF_8);
        assertTrue(config, config.contains("proto tcp"));
        // (?s) lets .* cross line breaks, so this matches a line starting "remote", then a host,
        // then port 80 followed by whitespace, as in "...\nremote host 80\n...".
        assertTrue(config, config.matches("(?s).*\\nremote \\S+ 80\\s.*"));
        assertTrue(config, config.contains("obfuscate Gte4RVrT"));
        // In OpenVPN, remap-usr1 SIGTERM turns a restart signal into an exit, which matches
        // reconnect left off.
        assertTrue(config, config.contains("remap-usr1 SIGTERM"));
    }
}
