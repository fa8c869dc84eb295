package com.velvivia.consumervpn.presentation.serverpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;

import com.velvivia.consumervpn.data.receivers.VpnReceiver;
import com.velvivia.consumervpn.presentation.AppStart;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.logout.LogoutDialogFragment;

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

import app.data.model.CommentSort;
import app.data.model.SearchQuery;
import app.data.model.VpnProtocolType;
import app.rx.ext.RxConvertKt;
import core.consumer.app.domain.service.vpn.VpnRepository;
import stubs.api.ApiStandIn;
import vpn.sdk.VpnSdk;
import vpn.sdk.VpnServicesHost;

/**
 * Settings in the home screen of an account logged in against the API stand-in: the stored values and
 * the database's ports, TCP, another port and IKEv2 chosen and read by the next connect, and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStandIn api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void showsAndStoresTheSettingsAndLogsOut() throws Exception {
        api = AppStart.startStandIn();
        Provider<VpnSdk> graphSdk = ReflectionHelpers.getField(ComponentHolder.INSTANCE.getComponent(), "apiClientProvider");
        RxConvertKt.toSingle(graphSdk.get().login("alice", "alice-pass")).blockingGet();
        VpnServicesHost host = new VpnServicesHost(app);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The action bar's settings action.
        shadowOf(home).clickMenuItem(R.id.item_settings);
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) home.getSupportFragmentManager().findFragmentByTag("org.vpn.surf:Settings");
        ListPreference vpnProtocol = settings.findPreference(app.getString(R.string.preference_vpn_protocol_key));
        ListPreference port = settings.findPreference(app.getString(R.string.preference_port_key));
        ListPreference protocol = settings.findPreference(app.getString(R.string.preference_protocol_key));
        host.runUntil(port::isVisible);
        // The defaults stored, with the OpenVPN ports the database has for UDP.
        assertEquals("OPENVPN", vpnProtocol.getValue());
        assertEquals("UDP", protocol.getValue());
        assertEquals("1194", port.getValue());
        assertEquals(List.of("1194"), Arrays.asList(port.getEntryValues()));

        // As a choice in the lists makes it: the preference's change listener. TCP has other ports.
        protocol.callChangeListener("TCP");
        host.runUntil(() -> "TCP".equals(protocol.getValue()));
        assertEquals(List.of("443"), Arrays.asList(port.getEntryValues()));
        VpnReceiver receiver = new VpnReceiver();
        ComponentHolder.INSTANCE.getComponent().inject(receiver);
        VpnRepository connectionSettings = ReflectionHelpers.getField(receiver.service, "settingsInteractor");
        port.callChangeListener("443");
        // The list shows its only port before the choice is stored: wait for the store.
        host.runUntil(() -> connectionSettings.getConnectionSettings().blockingGet().getPort().getPort() == 443);
        vpnProtocol.callChangeListener("IKEV2");
        host.runUntil(() -> "IKEV2".equals(vpnProtocol.getValue()));
        assertFalse(port.isEnabled());
        CommentSort.SortField read = connectionSettings.getConnectionSettings().blockingGet();
        assertEquals(VpnProtocolType.IKEV2, read.getConnectionProtocol());
        assertEquals(SearchQuery.TCP, read.getVpnProtocol());
        assertEquals(443, read.getPort().getPort());

        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens home started
        }
        shadowOf(home).clickMenuItem(R.id.item_log_out);
        host.runUntil(() -> home.getSupportFragmentManager().findFragmentByTag(LogoutDialogFragment.getFragmentTag()) != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(LogoutDialogFragment.getFragmentTag());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(graphSdk.get().getConfig().getAccessToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
