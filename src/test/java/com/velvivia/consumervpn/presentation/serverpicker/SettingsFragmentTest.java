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
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.logout.LogoutDialogFragment;

import java.io.File;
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
import vpn.sdk.VpnSdkImpl;
import vpn.sdk.VpnServicesHost;
import vpn.sdk.config.SdkConfig;

/**
 * Settings in the home screen of an account logged in against the API stand-in: the stored values and
 * the database's ports, TCP, another port and IKEv2 chosen and read by the next connect, and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    // Where res/values/config.xml sends the API calls; the stand-in here listens on a free port.
    private static final String CONFIGURED_STAND_IN = "http://127.0.0.1:8765";

    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStandIn api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void showsAndStoresTheSettingsAndLogsOut() throws Exception {
        api = new ApiStandIn(new File("stubs/data"));
        api.start(0);
        Provider<VpnSdk> graphSdk = ReflectionHelpers.getField(ComponentHolder.INSTANCE.getComponent(), "apiClientProvider");
        SdkConfig config = ((VpnSdkImpl) graphSdk.get()).sdkConfig;
        for (String url : new String[] {"apiHost", "ipGeoUrl"}) {
            String configured = ReflectionHelpers.getField(config, url);
            ReflectionHelpers.setField(config, url, configured.replace(CONFIGURED_STAND_IN, api.baseUrl()));
        }
        RxConvertKt.toSingle(graphSdk.get().login("alice", "alice-pass")).blockingGet();
        VpnServicesHost host = new VpnServicesHost(app);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingsFragment settings = new SettingsFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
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
        port.callChangeListener("443");
        host.runUntil(() -> "443".equals(port.getValue()));
        vpnProtocol.callChangeListener("IKEV2");
        host.runUntil(() -> "IKEV2".equals(vpnProtocol.getValue()));
        assertFalse(port.isEnabled());
        VpnReceiver receiver = new VpnReceiver();
        ComponentHolder.INSTANCE.getComponent().inject(receiver);
        VpnRepository connectionSettings = ReflectionHelpers.getField(receiver.service, "settingsInteractor");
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
